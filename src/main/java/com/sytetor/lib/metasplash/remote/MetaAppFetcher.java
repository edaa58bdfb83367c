/*
 * Fetches one MetaApp row by app id from the sheet keyed by spreadsheetKey.
 */
package com.sytetor.lib.metasplash.remote;

import com.sytetor.lib.metasplash.remote.model.MetaApp;
import com.sytetor.lib.loader.RowLoader;
import com.sytetor.lib.query.QueryBuilder;

import java.util.List;

public class MetaAppFetcher {

	public String spreadsheetKey;
	
	public MetaAppFetcher(String spreadsheetKey) {
		this.spreadsheetKey = spreadsheetKey;
	}
	
	public MetaApp fetch(int appId) throws Exception {
		List<MetaApp> apps = new RowLoader(spreadsheetKey).load(new QueryBuilder(MetaApp.class).where(appId).build());
		// First matching row, or null when none match; loader exceptions propagate to the caller.
		return apps.size() == 0 ? null : apps.get(0);
	}
}
