package com.sytetor.lib.metasplash;

import com.sytetor.pokemongo.flygps.config.R;

public final class DrawableRes {
  public static final int ic_pineapplelab = R.drawable.ic_pineapplelab;
}
