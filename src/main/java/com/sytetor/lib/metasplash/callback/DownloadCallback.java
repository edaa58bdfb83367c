package com.sytetor.lib.metasplash.callback;

import java.io.File;

public interface DownloadCallback {
	void onProgress(int proccess);
	void onComplete(File file);
	void onError();
}
