/*
 * Row model for the remote table named MetaApp: each public field is bound by @ColumnName to one
 * column, and MetaAppFetcher loads rows of this class, which AppInfoMapper then copies into
 * AppInfo.
 */
package com.sytetor.lib.metasplash.remote.model;

import com.sytetor.lib.annotations.ColumnName;
import com.sytetor.lib.annotations.TableName;
import com.sytetor.lib.helper.SpreadHelper;

@TableName(tableName="MetaApp")
public class MetaApp extends SpreadHelper {
	
	@ColumnName(columnName="app_id")
	public Integer appId;
	
	@ColumnName(columnName="name")
	public String name;
	
	@ColumnName(columnName="app_package")
	public String appPackage; 
	
	@ColumnName(columnName="in_store")
	public Boolean inStore;
	
	@ColumnName(columnName="url_download")
	public String urlDownload;
	
	@ColumnName(columnName="version")
	public String version;
	
	@ColumnName(columnName="version_number")
	public Integer versionNumber;
	
	@ColumnName(columnName="mandatory")
	public Boolean mandatory;
	
	@ColumnName(columnName="upd_msg")
	public String updateMessage;
	
	/**
	 * When true and a non-mandatory update is pending, the update prompt waits until this notice
	 * has been seen.
	 */
	@ColumnName(columnName="exist_notice")
	public Boolean noticeExists;
	
	@ColumnName(columnName="notice_msg")
	public String noticeMessage;
	
	@ColumnName(columnName="notice_id")
	public int noticeId;
	
	@ColumnName(columnName="enable")
	public Boolean enabled;
	
	/**
	 * May hold JSON that SplashMetaActivity parses into VersionRestriction to block the listed
	 * versions.
	 */
	@ColumnName(columnName="enable_msg")
	public String enableMessage;
}
