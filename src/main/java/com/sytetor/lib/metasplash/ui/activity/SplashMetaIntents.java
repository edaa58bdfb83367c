package com.sytetor.lib.metasplash.ui.activity;

import android.content.Context;
import android.content.Intent;

public class SplashMetaIntents {
	
	/**
	 * Crea el Intent para abrir SplashMetaActivity con el layout por defecto.
	 * 
	 * @param catalogId id de catalogo en servidor remoto.
	 * @param appName nombre a mostrar para la aplicación.
	 * @param versionNumber versión de aplicación nativa a verificar.
	 * @param packageName nombre de package de la aplicación nativa.
	 * @return Intent para iniciar SplashMetaActivity.
	 */
	public static Intent createIntent(Context context, int catalogId, String appName, int versionNumber, String packageName) {
		Intent intent = new Intent(context, SplashMetaActivity.class);
		intent.putExtra("SplashMetaActivity.KEY_EXTRA_APP_CATALOG_ID", catalogId);
		intent.putExtra("SplashMetaActivity.KEY_EXTRA_APP_NAME", appName);
		intent.putExtra("SplashMetaActivity.KEY_EXTRA_APP_VERSION_NUMBER", versionNumber);
		intent.putExtra("SplashMetaActivity.KEY_EXTRA_APP_PACKAGE", packageName);
		intent.putExtra("SplashMetaActivity.KEY_EXTRA_LAYOUT_CUSTOM", false);
		return intent;
	}
}
