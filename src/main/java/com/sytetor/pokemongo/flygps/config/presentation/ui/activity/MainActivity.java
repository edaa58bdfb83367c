package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sytetor.common.util.app.AppInformationUtils;
import com.sytetor.common.util.network.ConnectionChecker;
import com.sytetor.lib.metasplash.ui.activity.SplashMetaIntents;
import com.sytetor.pokemongo.flygps.config.R;
import com.sytetor.pokemongo.flygps.config.presentation.ui.dialog.AlertHelper;

public class MainActivity extends Activity
{
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        checkConnectionAndStart();
    }

    private void checkConnectionAndStart()
    {
        if(!ConnectionChecker.isNetworkEnable(this))
        {
            AlertHelper.showMessage(this,getString(R.string.general_alert_conection_title), getString(R.string.general_alert_conection_no_found));
        }
        else
        {
            startMetaSplash();
        }
    }

    private void startMetaSplash()
    {
        int catalogId = 25;
        Intent intent = SplashMetaIntents.createIntent(this, catalogId,getString(R.string.app_name), AppInformationUtils.getVersionCode(this),getPackageName());
        startActivityForResult(intent, 1321);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        if (requestCode == 1321 && resultCode == 2332)
        {
            finish();
        }
        else if (requestCode == 1321 && resultCode == 2335)
        {
            finish();
        }
        else if (requestCode == 1321 && resultCode == RESULT_CANCELED)
        {
            finish();
        }
        else
        {
            openConfiguration();
        }
    }

    /***************************************************************************************************************************************************
     *  ACTIONS
     **************************************************************************************************************************************************/

    private void openConfiguration()
    {
        Intent intent = new Intent(this, PanelMainConfigActivity.class);
        startActivity(intent);
        finish();
    }

}
