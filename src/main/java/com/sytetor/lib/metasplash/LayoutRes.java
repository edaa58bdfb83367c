package com.sytetor.lib.metasplash;

import com.sytetor.pokemongo.flygps.config.R;

public final class LayoutRes {
  public static final int activity_meta_splash = R.layout.activity_meta_splash;
}
