/*
 * Checks at app start whether the host app may run, must or may update, or has a notice to show.
 * onCreate reads the catalog id, version and package from its Intent, fills the header unless a
 * custom layout is used, and starts SheetLoadTask; onLoaded then runs checkAvailability,
 * showUpdateDialog and showNotice in turn, each told whether an earlier step already showed a
 * dialog, so at most one appears. Each dialog button ends the activity through finishWithResult or
 * openStoreOrDownload. Seen notice ids persist in per-package SharedPreferences between launches.
 */
package com.sytetor.lib.metasplash.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.sytetor.lib.metasplash.DrawableRes;
import com.sytetor.lib.metasplash.LayoutRes;
import com.sytetor.lib.metasplash.ResourceIds;
import com.sytetor.lib.metasplash.StringRes;
import com.sytetor.lib.metasplash.remote.model.VersionRestriction;
import com.sytetor.lib.metasplash.service.DowloadAppService;
import com.sytetor.lib.metasplash.tasks.SheetLoadTask;
import com.sytetor.lib.metasplash.callback.AppInfoCallback;
import com.sytetor.lib.metasplash.ui.model.AppInfo;

/**
 * Comprueba disponibilidad, actualizaciones y noticias de la aplicación y termina
 * con uno de estos códigos de resultado:
 * 2332 no disponible, 2333 noticia mostrada, 2334 continuar, 2335 actualización iniciada.
 */
public class SplashMetaActivity extends Activity implements AppInfoCallback {
	
	/**
	 * Filled from Intent extras in onCreate; versionNumber and catalogId default to 0 when absent.
	 */
	public int versionNumber;
	public String packageName;
	public int catalogId;
	// Views
	public TextView titleView;
	public ImageView iconView; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean hasCustomLayout = getIntent().getBooleanExtra("SplashMetaActivity.KEY_EXTRA_LAYOUT_CUSTOM", false);
		catalogId = getIntent().getIntExtra("SplashMetaActivity.KEY_EXTRA_APP_CATALOG_ID", 0);
		versionNumber = getIntent().getIntExtra("SplashMetaActivity.KEY_EXTRA_APP_VERSION_NUMBER", 0);
		packageName =  getIntent().getStringExtra("SplashMetaActivity.KEY_EXTRA_APP_PACKAGE");
		// The custom path skips bindViews and showAppHeader, so a custom layout need not contain
		// the name and icon views.
		if (hasCustomLayout) {
			showCustomLayout();
		} else {
			setContentView(LayoutRes.activity_meta_splash);
			bindViews();
			showAppHeader();
			fetchAppInfo();
		}
	}

	/**
	 * LAYOUT PERSONALIZADO.
	 */
	private void showCustomLayout() {		
		int customLayout = getIntent().getIntExtra("SplashMetaActivity.KEY_EXTRA_LAYOUT_CUSTOM_ID",  LayoutRes.activity_meta_splash);
		setContentView(customLayout);
		fetchAppInfo();
	}
	
	private void fetchAppInfo() {
		// Loads the catalog entry for catalogId with this activity as AppInfoCallback; its
		// onLoaded drives the rest of the flow.
		new SheetLoadTask(catalogId, this).execute();
	}

	/*
	 * LAYOUT NORMAL.
	 */
	private void bindViews() {
		titleView  = (TextView) findViewById(ResourceIds.name_app);
		iconView = (ImageView) findViewById(ResourceIds.ic_app);
	}

	private void showAppHeader() {
		String appName = getIntent().getStringExtra("SplashMetaActivity.KEY_EXTRA_APP_NAME");
			try {
				// Shows the installed app's own icon for packageName; if that package is not
				// installed, the library's default drawable is used instead.
				PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName,
						0);
				iconView.setImageDrawable(packageInfo.applicationInfo
						.loadIcon(getPackageManager()));
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				iconView.setImageResource(DrawableRes.ic_pineapplelab);	
			}
		titleView.setText(appName);
	}
	
	@Override
	public void onLoaded(AppInfo info) {
		checkUpdate(info);
	}

	@Override
	public void onFailed() {
	}

	private void checkUpdate(AppInfo info) {
		// Evaluated inside out: availability, then update, then notice, each receiving whether an
		// earlier step showed a dialog. Only when none did does the activity finish at once with
		// 2334.
		if (!showNotice(info, showUpdateDialog(info, checkAvailability(info))))
			finishWithResult(2334);
	}

	private boolean showNotice(AppInfo info, boolean actionPerformed) {
		// Shown only if no earlier dialog appeared; marking the id seen right away lets the next
		// launch show a pending optional update.
		if (!actionPerformed && info.noticeExists) {
			 SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
			.setTitleText("Noticia").setContentText(info.noticeMessage)
			.setConfirmText("Ok")
			.setConfirmClickListener(new NoticeDismissListener(this));
			dialog.setCancelable(false);
			dialog.show();
			markNoticeSeen(info.appPackage, info.noticeId);
			return true;
		} else {
			return actionPerformed;
		}
	}

	private boolean showUpdateDialog(AppInfo info, boolean actionPerformed) {
		boolean requiresUpdate = false;
		if (!actionPerformed) {
			requiresUpdate = versionNumber < info.versionNumber;
			// Example: installed 5, remote 7, not mandatory, notice 3 unseen gives no update
			// dialog now, so showNotice shows and records the notice; on the next launch the
			// update dialog appears. In this branch a noticeId of -1 suppresses the update dialog.
			if (requiresUpdate && !info.mandatory && info.noticeExists) {
				// Comprobar si la notificación ya se mostró
				requiresUpdate = info.noticeId != -1 && hasSeenNotice(info.appPackage, info.noticeId);
			}
			if (requiresUpdate) {
				SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText(getString(StringRes.meta_splash_alert_update_title))
				.setContentText(info.updateMessage)
				.setConfirmText(getString(StringRes.meta_splash_alert_update_button_confirm))
				.setConfirmClickListener(new UpdateClickListener(this).withInfo(info));
				dialog.setCancelable(false);
				// Mandatory updates get no cancel button and the dialog is not cancelable, so
				// confirming is the only way out.
				if (!info.mandatory) {
					dialog.setCancelText("Continuar");
					dialog.setCancelClickListener(new ContinueClickListener(this));
				}
				dialog.show();
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	private boolean checkAvailability(AppInfo info) {
		boolean actionPerformed = false;
		// A non-empty enableMessage is parsed as VersionRestriction JSON; if the installed version
		// is not listed, the method returns false at once and the enabled flag is not checked.
		if (!TextUtils.isEmpty(info.enableMessage)) {
			Gson gson = new Gson();
			VersionRestriction versionRestriction = gson.fromJson(info.enableMessage, VersionRestriction.class);
			if (!versionRestriction.containsVersion(versionNumber)) {
				return false;
			} else {
				// Version not allowed
				info.enabled = false;
				// The restriction's own message replaces the JSON and becomes the dialog text
				// below.
				info.enableMessage = versionRestriction.enableMessage;
			}
		}
		// Reached with a plain-text message or after a listed version; a disabled app with an
		// empty message shows nothing and the flow moves on.
		if (!info.enabled && !TextUtils.isEmpty(info.enableMessage)) {
			SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
			.setTitleText("No disponible")
			.setContentText(info.enableMessage)
			.setConfirmText("Ok")
			.setConfirmClickListener(new CancelClickListener(this));
			dialog.setCancelable(false);
			dialog.show();
			actionPerformed = true;
		}
		return actionPerformed;
	}

	private void markNoticeSeen(String appPackage, int noticeId) {
		// One preferences file per app package, so notice ids of different apps do not collide.
		SharedPreferences prefs = getSharedPreferences(appPackage + ".PREFERENCE_FILE_KEY", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Any non-empty value marks the notice as seen, since hasSeenNotice checks only for
		// non-emptiness; apply writes asynchronously.
		editor.putString("NOTICE_ID_" + noticeId, "xxx");
		editor.apply();
	}

	public boolean hasSeenNotice(String appPackage, int noticeId) {
		SharedPreferences prefs = getSharedPreferences(appPackage + ".PREFERENCE_FILE_KEY", MODE_PRIVATE);
		String response = prefs.getString("NOTICE_ID_" + noticeId, "");
		return !TextUtils.isEmpty(response);
	}

	public void finishWithResult(int resultCode) {
		// Sets the code with an empty data Intent before finishing, so the caller receives no
		// extras.
		setResult(resultCode, new Intent());
		finish();
	}

	public void openStoreOrDownload(AppInfo info) {
		// Store apps open the Play Store app; if no activity handles market URIs, the web page is
		// opened instead.
		if (info.inStore) {
			final String appPackageName = info.appPackage;
			Log.i("PACK", getClass().getSimpleName() + ".returnResultUpdate.appPackageName:"
					+ appPackageName);
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
						+ appPackageName)));
			}
		} else {
			// Other apps are fetched by DowloadAppService, using the extra keys its startDownload
			// reads.
			Intent service = new Intent(this, DowloadAppService.class);
			service.putExtra("DowloadAppService.APP_NAME", info.name);
			service.putExtra("DowloadAppService.APP_FILE_URL", info.urlDownload);
			service.putExtra("DowloadAppService.APP_VERSION_NUMBER", info.versionNumber);
			startService(service);
		}				
		// Both branches end with 2335, so the caller learns an update was started.
		finishWithResult(2335);
	}
}
