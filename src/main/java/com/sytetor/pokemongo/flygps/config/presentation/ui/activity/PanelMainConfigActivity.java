/*
 * Drives the main control panel. Two text fields hold a latitude and longitude, and buttons run
 * setup checks for network, location services, mock locations, overlay permission and another app
 * identified by package name. The start button validates the coordinates and shows a floating
 * bubble carrying movement controls. FAQ, start and config clicks are counted in preferences so
 * that some of them show an interstitial ad first, and the ad's close callback then performs the
 * same action. The banner ad follows the activity lifecycle, and onDestroy removes the bubble and
 * recycles its manager.
 */
package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.sytetor.ads.AdCloseListener;
import com.sytetor.ads.AdManager;
import com.sytetor.common.util.network.ConnectionChecker;
import com.sytetor.prefs.PreferenceUtils;
import com.sytetor.pokemongo.flygps.config.R;
import com.sytetor.pokemongo.flygps.config.location.LocationFetcher;
import com.sytetor.pokemongo.flygps.config.location.MockLocationHelper;
import com.sytetor.pokemongo.flygps.config.location.MovementController;
import com.sytetor.pokemongo.flygps.config.presentation.ui.dialog.AlertHelper;
import com.sytetor.toast.ToastUtils;
import com.sytetor.validation.CoordinateValidator;
import com.sytetor.common.util.location.LocationValidator;
import com.txusballesteros.bubbles.BubbleLayout;

public class PanelMainConfigActivity extends AppCompatActivity {

    /**
     * Request code sent with the fine-location permission request and matched in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    private static final int REQUEST_ACCESS_FINE_LOCATION = 5462;
    @Bind(R.id.latitud_value)
    EditText tvLatitude;
    @Bind(R.id.longitud_value)
    EditText tvLongitude;
    private com.txusballesteros.bubbles.BubblesManager bubbleManager;
    /**
     * Preference keys for the persisted click counters of start, config and FAQ; changing a key
     * restarts that count from its default of 1.
     */
    public String keyShowAdsStart = "PanelMainConfigActivity.KEY_PREFRENCS_SHOW_ADS_START";
    public String keyShowAdsConfig = "PanelMainConfigActivity.KEY_PREFRENCS_SHOW_ADS_CONFIG";
    public String keyShowAdsFaq = "PanelMainConfigActivity.KEY_PREFRENCS_SHOW_ADS_FAQ";
    /**
     * Set true by applyManualCoordinates after validation succeeds; this class never resets it.
     */
    public boolean coordinatesApplied = false;
    /**
     * Last applied or fetched position; showBubble passes these values to MovementController, so
     * they must be set before the bubble is shown.
     */
    public double latitude;
    public double longitude;
    /**
     * Tracks whether the bubble is on screen; toggleBubble flips it, and onDestroy removes the
     * bubble only while it is true.
     */
    boolean bubbleShown = false;
    BubbleLayout bubbleLayout;
    /**
     * Created in onCreate, so the lifecycle methods below assume it is non-null.
     */
    AdManager bannerAd;
    AdManager interstitialStartAd;
    AdManager interstitialConfigAd;
    AdManager interstitialFaqAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel_main_config);
        // Binding must follow setContentView so the bound views already exist when they are looked
        // up.
        ButterKnife.bind(this);
        loadBannerAd();
        initInterstitialAds();
    }

    private void loadBannerAd() {
        bannerAd = new AdManager();
        bannerAd.showBanner(findViewById(R.id.adView));
    }

    /**
     * Each interstitial gets a close callback that performs the action its button would have done,
     * so the user reaches that action after the ad; each is loaded up front with an ad unit id
     * from string resources.
     */
    private void initInterstitialAds() {
        interstitialStartAd = new AdManager(new AdCloseListener() {
            @Override
            public void onClosed() {
                applyManualCoordinates();
            }
        });
        interstitialStartAd.loadInterstitial(this, getString(R.string.intersictal_start));
        interstitialConfigAd = new AdManager(new ConfigOpenListener(this));
        interstitialConfigAd.loadInterstitial(this, getString(R.string.intersictal_config));
        interstitialFaqAd = new AdManager(new FaqOpenListener(this));
        interstitialFaqAd.loadInterstitial(this, getString(R.string.intersectal_faq));
    }

    @OnClick(R.id.button_faq)
    public void onClickFaq() {
        // Every third click shows the interstitial, which opens the FAQ when closed
        int numberOfClick = PreferenceUtils.getInt(this, keyShowAdsFaq, 1);
        // The stored count defaults to 1 and is incremented after each click, so clicks 1 and 2
        // open the FAQ directly, click 3 shows the ad, and the pattern repeats.
        if (numberOfClick % 3 == 0) {
            interstitialFaqAd.showInterstitial();
        } else {
            openFaq();
        }
        // The counter is saved whether or not the ad was shown, so the count carries across
        // launches.
        numberOfClick++;
        PreferenceUtils.putInt(this, keyShowAdsFaq, numberOfClick);
    }

    public void openFaq() {
        startActivity(new Intent(this, FaqActivity.class));
    }

    @OnClick(R.id.button_about)
    public void onClickAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.button_verify_internet)
    public void onclickVerifyInternet() {
        checkInternet();
    }

    /**
     * When offline, shows a two-button alert whose first button opens Wi-Fi settings; when online,
     * shows a single confirmation.
     */
    private void checkInternet() {
        if (!ConnectionChecker.isNetworkEnable(this)) {
            AlertHelper.showButtonsAlert(this, "Internet", "No esta en linea, ¿Desea configurarlo?", "Si", new WifiSettingsDialogListener(this), "Ahora no", new NotNowDialogListener(this));
        } else {
            AlertHelper.showConfirmAlert(this, "Internet", "Esta en linea", new InternetOkDialogListener(this), true);
        }
    }

    @OnClick(R.id.button_verify_gps)
    public void onclickVerifyGps() {
        checkGps();
    }

    /**
     * When location services are off, shows a two-button alert whose first button opens location
     * settings; otherwise shows a confirmation.
     */
    private void checkGps() {
        if (!LocationValidator.isLocationEnabled(this)) {
            AlertHelper.showButtonsAlert(this, "GPS", "GPS no esta habilitado, ¿Desea configurarlo?", "Si", new LocationSettingsDialogListener(this), "Ahora no", new LocationNotNowDialogListener(this));
        } else {
            AlertHelper.showConfirmAlert(this, "GPS", "GPS habilitado", new GpsOkDialogListener(this), true);
        }
    }

    @OnClick(R.id.button_verify_fly)
    public void onclickVerifyFly() {
        checkFlyApp();
    }

    /**
     * Uses getPackageInfo as an existence test: it returns when the package is installed and
     * throws NameNotFoundException otherwise, which maps to false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When the app is absent, opens its store page through the market: scheme, and falls back to
     * the web listing when no activity handles that scheme; when it is present, only shows a
     * confirmation.
     */
    private void checkFlyApp() {
        if (!isPackageInstalled("com.example.app.pokemongo.nogps", getPackageManager())) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app.pokemongo.nogps")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pokemongo.nogps")));
            }
        } else {
            AlertHelper.showConfirmAlert(this, "Fly GPS To Pokemon GO", "Está instalado", new FlyAppOkDialogListener(this), true);
        }
    }

    @OnClick(R.id.button_verify_mock)
    public void onclickVerifyMock() {
        checkMockLocation();
    }

    private void checkMockLocation() {
        // Same two-way pattern as the network and location checks, with MockLocationHelper
        // deciding whether mock locations are allowed.
        if (!MockLocationHelper.isMockLocationAllowed(this)) {
            AlertHelper.showButtonsAlert(this, "Mock", "Mock no esta habilitado, ¿Desea configurarlo?", "Si", new MockSettingsDialogListener(this), "Ahora no", new MockNotNowDialogListener(this));
        } else {
            AlertHelper.showConfirmAlert(this, "Mock", "Mock Locations esta habilitado", new MockOkDialogListener(this), true);
        }
    }

    /**
     * On API 17 and above, opens developer settings through the settings action; older releases
     * get an explicit component built from two string resources. Any failure, such as no activity
     * matching, is caught and reported with a toast.
     */
    final void openDeveloperSettings() {
        try {
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            } else {
                intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(getResources().getString(R.string
                                .data_package_name),
                        getResources().getString(R.string.data_activity_name)));
            }
            if (null != intent) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "No developer show, please enable developer options", Toast
                    .LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.button_verify_overlay)
    public void onclickVerifyOverlay() {
        checkOverlay();
    }

    /**
     * When the overlay permission is missing, launches the system permission screen, then returns
     * the current state at once; the launch does not wait for the user, so the value reflects the
     * state before any change made there.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(permissionIntent, 5463);
        }
        return Settings.canDrawOverlays(this);
    }

    private void checkOverlay() {
        //verificar si tiene instalado Android M para preguntar por este permiso
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When permission is still missing, no alert is shown and the user only sees the
            // system screen.
            if (hasOverlayPermission()) {
                AlertHelper.showConfirmAlert(this, "Overlay", "Overlay configurado correctamente", new OverlayOkDialogListener(this), true);
            }
        } else {
            AlertHelper.showConfirmAlert(this, "Overlay", "Overlay OK, No need to current Android SO Version", new OverlayNoNeedDialogListener(this), true);
        }
    }

    /**
     * Writes the value through String.valueOf, so 40.5 appears as 40.5 while very small values use
     * exponent form, such as 1.0E-4.
     */
    private void setCoordinateText(int id, double value) {
        ((TextView) findViewById(id)).setText(String.valueOf(value));
    }

    /**
     * Reads a preference flag that defaults to true when it has never been set; the value is
     * passed straight to AlertHelper.showAlert.
     */
    public boolean isIniRunning() {
        return PreferenceUtils.getBoolean(this, "ActivityPreferences.INI_IS_RUNNING", true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a denial shows an alert. A grant does nothing here, so the user must tap the locate
        // button again to fetch a position, and an empty result array from a cancelled request is
        // ignored.
        switch (requestCode) {
            case REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertHelper.showAlert(this, getString(R.string.validation_location_dont_permision_title),
                            getString(R.string.validation_location_dont_permision_msg), isIniRunning());
                }
                return;
            }

        }
    }

    @OnClick(R.id.location_me)
    public void onClickLocationMe() {
        try {
            // Without permission this only sends the request, because checkLocationPermission
            // returns false in that case.
            if (checkLocationPermission()) {
                LocationFetcher locationFetcher = new LocationFetcher();
                Location location = locationFetcher.getLocation(this);
                // A null location means no fix was available; the text fields and stored
                // coordinates then stay unchanged.
                if (null != location) {
                    // Fills both the visible fields and the stored latitude and longitude so
                    // showBubble can use the fetched position.
                    setCoordinateText(R.id.longitud_value, location.getLongitude());
                    setCoordinateText(R.id.latitud_value, location.getLatitude());
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    Toast.makeText(this, R.string.act_fake_method_error_get_current_location,
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Any failure while fetching is logged to Crashlytics and shown with the same toast as
            // a missing fix.
            e.printStackTrace();
            Crashlytics.logException(e);
            Toast.makeText(this, R.string.act_fake_method_error_get_current_location,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the permission is already granted; otherwise it sends the request and
     * returns false, and the outcome arrives later in onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        boolean hasPermission = false;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_ACCESS_FINE_LOCATION);
        } else {
            hasPermission = true;
        }
        return hasPermission;
    }

    @OnClick(R.id.button_start)
    public void onClickStart() {
        // Every third click shows the interstitial, which applies the coordinates when closed
        int numberOfClick = PreferenceUtils.getInt(this, keyShowAdsStart, 1);
        // Uses the same counter scheme as the FAQ button: with the default of 1, the third, sixth
        // and later multiples of three go through the ad.
        if (numberOfClick % 3 == 0) {
            interstitialStartAd.showInterstitial();
        } else {
            applyManualCoordinates();
        }
        numberOfClick++;
        PreferenceUtils.putInt(this, keyShowAdsStart, numberOfClick);
    }

    /**
     * Trims both fields and shows an alert if either is empty. Otherwise it parses them as doubles
     * and lets CoordinateValidator decide validity. Only on success are the values stored and the
     * bubble toggled, so a valid start while the bubble is shown removes it, because toggleBubble
     * flips the state.
     */
    public void applyManualCoordinates() {
        try {
            if (!TextUtils.isEmpty(tvLatitude.getText().toString().trim()) && !TextUtils.isEmpty
                    (tvLongitude.getText().toString().trim())) {
                // Text such as "abc" throws NumberFormatException here, and the outer catch turns
                // it into the generic error toast.
                double longitude = Double.parseDouble(tvLongitude.getText().toString().trim());
                double latitude = Double.parseDouble(tvLatitude.getText().toString().trim());
                if (!CoordinateValidator.isValidCoordinate(latitude, longitude)) {
                    Toast.makeText(this, R.string.act_fake_valid_lat_long,
                            Toast.LENGTH_LONG).show();
                } else {
                    this.longitude = longitude;
                    this.latitude = latitude;
                    coordinatesApplied = true;
                    toggleBubble();
                }
            } else {
                AlertHelper.showAlert(this, getString(R.string.act_fake_dialog_valid_position_init_title),
                        getString(R.string.act_fake_dialog_valid_position_init_msg), isIniRunning());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            ToastUtils.showToast(this, "Ocurrió un error, por favor revise si esta bien configurado su dispositvo con el chek list, mas detalles en el boton FAQ");
        }

    }

    /**
     * Inflates a new bubble on each call and builds a MovementController from the current latitude
     * and longitude, which are primitives passed by value, so coordinates applied later do not
     * reach an existing bubble. It needs an initialized bubbleManager, adds the bubble at x 160, y
     * 120 and keeps it stuck to a screen edge.
     */
    final void showBubble() {
        bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.bubble_layout,
                null);
        bubbleLayout.setOnBubbleRemoveListener(new BubbleRemoveListener(this));
        MovementController movementController = new MovementController(this, latitude, longitude);
        movementController.bindButtons(bubbleLayout);
        bubbleLayout.setOnBubbleClickListener(new BubbleClickListener(this));
        bubbleLayout.setShouldStickToWall(true);
        bubbleManager.addBubble(bubbleLayout, 160, 120);
    }

    /**
     * Removal uses the bubbleLayout stored by the last showBubble call.
     */
    public void toggleBubble() {
        if (!bubbleShown) {
            // Returns false when the manager was just created, so bubbleShown stays false here.
            // BubblesInitializedListener sets it when it shows the bubble.
            if (initBubbleManager()) {
                bubbleShown = true;
                showBubble();
            }
        } else {
            bubbleShown = false;
            bubbleManager.removeBubble(bubbleLayout);
        }
    }

    /**
     * Returns true only when the manager already existed; after creating it, the method returns
     * false so that toggleBubble does not show the bubble itself.
     */
    private boolean initBubbleManager() {
        boolean initialized = false;
        if (this.bubbleManager != null) {
            initialized = true;
        } else {
            // On first use the bubble is shown from the initialization callback
            this.bubbleManager = new com.txusballesteros.bubbles.BubblesManager.Builder(this)
                    .setTrashLayout(R.layout.bubble_trash_layout)
                    .setInitializationCallback(new BubblesInitializedListener(this))
                    .build();
            bubbleManager.initialize();
        }
        return initialized;
    }

    /**
     * Called directly on most clicks and from ConfigOpenListener after the config ad closes.
     */
    final void openConfiguration() {
        startActivity(new Intent(this, ConfigurationActivity.class));
    }

    @OnClick(R.id.button_config)
    public void onClickConfig() {
        try {
            // Every fifth click shows the interstitial, which opens the configuration when closed
            int numberOfClick = PreferenceUtils.getInt(this, keyShowAdsConfig, 1);
            // With the default of 1, clicks 1 to 4 open the configuration and click 5 shows the
            // ad; any exception, including one from preferences or startActivity, is logged and
            // shown as a retry toast.
            if (numberOfClick % 5 == 0) {
                interstitialConfigAd.showInterstitial();
            } else {
                openConfiguration();
            }
            numberOfClick++;
            PreferenceUtils.putInt(this, keyShowAdsConfig, numberOfClick);
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
            ToastUtils.showToast(this, "Ups!, please try again");
        }
    }

    @Override
    public void onResume() {
        // Resume runs after super.onResume and pause before super.onPause, so the banner is active
        // only while the activity is resumed.
        super.onResume();
        bannerAd.resumeAd();
    }

    @Override
    public void onPause() {
        bannerAd.pauseAd();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // Destroys the banner first, then removes the bubble only if it is showing and recycles
        // the manager; bubble cleanup errors are logged instead of thrown, so destruction
        // completes.
        bannerAd.destroyAd();
        super.onDestroy();
        try {
            if (bubbleManager != null) {
                if (bubbleLayout != null && bubbleShown) {
                    bubbleManager.removeBubble(bubbleLayout);
                }
                bubbleManager.recycle();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }
}
