/*
 * Converts a MetaApp row fetched from the remote sheet into the AppInfo object the splash screen
 * works with, so UI code never touches the remote model.
 */
package com.sytetor.lib.metasplash.mapping;

import com.sytetor.lib.metasplash.remote.model.MetaApp;
import com.sytetor.lib.metasplash.ui.model.AppInfo;

/**
 * Utility to map metaApp retrieved from remote server to app info UI. 
 * @see AppInfoMapper#toAppInfo(MetaApp)
 */
public class AppInfoMapper {

	/**
	 * Copies each field one to one with no conversion; enableMessage stays raw column text, which
	 * SplashMetaActivity may later parse as JSON.
	 */
	public static AppInfo toAppInfo(MetaApp metaApp) {
		AppInfo appInfo = new AppInfo();
		appInfo.appId = metaApp.appId;
		appInfo.name = metaApp.name;
		appInfo.inStore = metaApp.inStore;
		appInfo.mandatory = metaApp.mandatory;
		appInfo.appPackage = metaApp.appPackage;
		appInfo.enabled = metaApp.enabled;
		appInfo.enableMessage = metaApp.enableMessage;
		appInfo.urlDownload = metaApp.urlDownload;
		appInfo.noticeId = metaApp.noticeId;
		appInfo.noticeMessage = metaApp.noticeMessage;
		appInfo.noticeExists = metaApp.noticeExists;
		appInfo.updateMessage = metaApp.updateMessage;
		appInfo.version = metaApp.version;
		appInfo.versionNumber = metaApp.versionNumber;
		return appInfo;
	}
}
