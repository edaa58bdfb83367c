/*
 * Gson target for the JSON in enable_msg: the listed version numbers plus the message to show for
 * them.
 */
package com.sytetor.lib.metasplash.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Used to parse enable_msg
 */
public class VersionRestriction {

	@SerializedName(value = "versionNumbers")
	public List<Integer> versionNumbers;
	
	@SerializedName(value = "msgEnable")
	public String enableMessage;
	
	public boolean containsVersion(int version) {
		for (Integer v : versionNumbers) {
			// Compares unboxed values, so equal numbers match.
			if (v == version)
				return true;
		}
		return false;
	}
}
