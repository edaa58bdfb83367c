/*
 * Confirm handler of the update dialog: dismisses it and passes the AppInfo stored by withInfo to
 * openStoreOrDownload, which finishes the activity with 2335.
 */
package com.sytetor.lib.metasplash.ui.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.sytetor.lib.metasplash.ui.model.AppInfo;

class UpdateClickListener implements SweetAlertDialog.OnSweetClickListener {
	
	final SplashMetaActivity activity;
	public AppInfo info;
	
	UpdateClickListener(SplashMetaActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Returns this for chaining into setConfirmClickListener; info must be set before onClick
	 * runs.
	 */
	public SweetAlertDialog.OnSweetClickListener withInfo(AppInfo info) {
		this.info = info;
		return this;
	}
	
	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		sweetAlertDialog.dismiss();
		activity.openStoreOrDownload(info);
	}
}
