/*
 * Confirm handler of the No disponible dialog: dismisses it and finishes SplashMetaActivity with
 * result 2332, the not-available code.
 */
package com.sytetor.lib.metasplash.ui.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
	
	final SplashMetaActivity activity;
	
	CancelClickListener(SplashMetaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		sweetAlertDialog.dismiss();
		activity.finishWithResult(2332);
	}
}
