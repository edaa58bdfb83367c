package com.sytetor.lib.metasplash;

import com.sytetor.pokemongo.flygps.config.R;

public final class StringRes {
  public static final int meta_splash_alert_update_title = R.string.meta_splash_alert_update_title;
  public static final int meta_splash_alert_update_button_confirm = R.string.meta_splash_alert_update_button_confirm;
}
