package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.sytetor.ads.AdManager;
import com.sytetor.prefs.PreferenceUtils;
import com.sytetor.pokemongo.flygps.config.R;
import com.sytetor.pokemongo.flygps.config.presentation.ui.widget.SwitchView;

public class ConfigurationActivity extends Activity
{
    /***************************************************************************************************************************************************
     *  DECLARATIONS
     **************************************************************************************************************************************************/
    /** Ad controller **/
    AdManager adController;

    /** Steps **/
    int steps = 0;

    /***************************************************************************************************************************************************
     *  ACTIVITY
     **************************************************************************************************************************************************/
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);

        loadAutomaticSetting();
        setupSpinner();
        setupButtons();
        setupAds();
    }

    private void loadAutomaticSetting(){

        boolean automatic = PreferenceUtils.getBoolean(this, "ActivityPreferences.CONFIG_AUTOMATIC", false);
        SwitchView checkBox = (SwitchView)findViewById(R.id.setting_automatic);
        checkBox.setChecked(automatic);
    }

    /***************************************************************************************************************************************************
     *  SETUP
     **************************************************************************************************************************************************/

    private void setupAds()
    {
        adController = new AdManager();
        adController.showBanner(findViewById(R.id.adview_config));
    }

    private void setupButtons()
    {
        findViewById(R.id.button_update).setOnClickListener(new ConfigSaveListener(this));

        findViewById(R.id.button_cancel).setOnClickListener(new ConfigCancelListener(this));
    }

    final void saveSettings()
    {
        PreferenceUtils.putBoolean(this, "ActivityPreferences.CONFIG_AUTOMATIC", ((SwitchView)findViewById(R.id.setting_automatic)).isChecked());
        PreferenceUtils.putInt(this, "ActivityPreferences.CONFIG_STEPS", steps);
    }

    private void setupSpinner()
    {
        Spinner spinner = (Spinner)findViewById(R.id.spinner_steps);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.distance_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

        int configIndex = PreferenceUtils.getInt(this, "ActivityPreferences.CONFIG_STEPS", 0);
        steps = configIndex;
        spinner.setSelection(configIndex);
    }

    /***************************************************************************************************************************************************
     *  ACTIVITY : LIFE CYCLE
     **************************************************************************************************************************************************/
    @Override public void onResume()
    {
        super.onResume();
        adController.resumeAd();
    }

    @Override public void onPause()
    {
        adController.pauseAd();
        super.onPause();
    }

    @Override public void onDestroy()
    {
        adController.destroyAd();
        super.onDestroy();
    }

}
