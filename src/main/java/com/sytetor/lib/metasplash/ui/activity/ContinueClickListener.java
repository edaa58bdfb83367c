/*
 * Cancel-button handler of an optional update dialog: dismisses it and finishes SplashMetaActivity
 * with 2334, so the caller continues.
 */
package com.sytetor.lib.metasplash.ui.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ContinueClickListener implements SweetAlertDialog.OnSweetClickListener {
	
	final SplashMetaActivity activity;
	
	ContinueClickListener(SplashMetaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		sweetAlertDialog.dismiss();
		activity.finishWithResult(2334);
	}
}
