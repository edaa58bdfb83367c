package com.sytetor.lib.metasplash.ui.model;

/**
 * Representa la información de un MetaApp.
 * Esta clase está orientada a ser utilizada en la UI.
 */
public class AppInfo {
	public Integer appId;
	public String name;
	public String appPackage; 
	public Boolean inStore;
	public String urlDownload;
	public String version;
	public Integer versionNumber;
	public boolean mandatory;
	public String updateMessage;
	public boolean noticeExists;
	public String noticeMessage;
	public int noticeId;
	public boolean enabled;
	public String enableMessage;
}
