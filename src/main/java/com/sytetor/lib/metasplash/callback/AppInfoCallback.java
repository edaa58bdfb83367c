/*
 * Receives the outcome of loading app metadata: a mapped AppInfo, or failure.
 */
package com.sytetor.lib.metasplash.callback;

import com.sytetor.lib.metasplash.ui.model.AppInfo;

public interface AppInfoCallback {
	void onLoaded(AppInfo info);
	void onFailed();
}
