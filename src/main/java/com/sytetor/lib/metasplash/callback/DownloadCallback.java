/*
 * Reports an APK download's percent progress, the finished file, or an error.
 */
package com.sytetor.lib.metasplash.callback;

import java.io.File;

public interface DownloadCallback {
	void onProgress(int progress);
	void onComplete(File file);
	void onError();
}
