/*
 * Downloads an APK in an IntentService, reports it through a system notification, then opens the
 * package installer. startDownload reads the extras, posts a progress notification and starts
 * ApkDownloadTask with this service as its DownloadCallback; the callbacks then update or cancel
 * that same notification. startDownload must run first, since the callbacks use the notification
 * fields it sets.
 */
package com.sytetor.lib.metasplash.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.sytetor.lib.metasplash.tasks.ApkDownloadTask;
import com.sytetor.lib.metasplash.callback.DownloadCallback;

import java.io.File;

public class DowloadAppService extends IntentService implements DownloadCallback {
	
	public DowloadAppService() {
		super("DowloadAppService");
	}
	
	public DowloadAppService(String name) {
		super(name);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		startDownload(intent);
	}

	NotificationManager notificationManager;
	Notification notification;
	NotificationCompat.Builder notificationBuilder;
	/**
	 * Fixed id shared by every download, so a new download's notification replaces any earlier
	 * one.
	 */
	public int notificationId = 100;
	
	private void startDownload(Intent intent) {
		// Keys match those put by SplashMetaActivity.openStoreOrDownload; a missing version number
		// becomes 0.
		String appName = intent.getStringExtra("DowloadAppService.APP_NAME");
		String fileUrl = intent.getStringExtra("DowloadAppService.APP_FILE_URL");
		int versionNumber = intent.getIntExtra("DowloadAppService.APP_VERSION_NUMBER", 0);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setContentTitle(appName + " " + versionNumber)
				.setContentText("Descarga en progreso...").setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true);
		notification = notificationBuilder.setProgress(100, 0, false).build();
		notificationManager.notify(notificationId, notification);
		new ApkDownloadTask(appName + " " + versionNumber, this).execute(fileUrl);
	}

	@Override
	public void onComplete(File file) {
		//cancelar la notificacion
		notificationManager.cancel(notificationId);
		// Runs after cancelling, so the progress notification is gone when the installer appears.
		installApk(file);
	}

	private void installApk(File file) {
		if (file == null) {
			Log.i("FILE_NULL", "DowloadAppService launch install" + file);
			return;
		}
		Intent promptInstall = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), 
				"application/vnd.android.package-archive");
		// Required when starting an activity from a Service context, which has no task of its own.
		promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(promptInstall);
	}

	@Override
	public void onProgress(int progress) {
		// The bar's max is 100 from startDownload, so progress is read as a percentage.
		notificationBuilder.setProgress(100, progress, false);
		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	@Override
	public void onError() {
		// A max of 0 removes the bar, leaving only the error text.
		notificationBuilder.setContentText("Ocurrió un error").setProgress(0, 0, false);
		notificationManager.notify(notificationId, notificationBuilder.build());
	}
}
