package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.sytetor.ads.AdManager;
import com.sytetor.common.util.app.AppInformationUtils;
import com.sytetor.email.EmailSharer;
import com.sytetor.common.util.social.AppNavigator;
import com.sytetor.pokemongo.flygps.config.R;

public class AboutActivity extends Activity
{
    /***************************************************************************************************************************************************
     *  DECLARATIONS
     **************************************************************************************************************************************************/
    /** Ad controller **/
    AdManager adController;

    /***************************************************************************************************************************************************
     *  ACTIVITY
     **************************************************************************************************************************************************/
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView versionApp = (TextView) findViewById(R.id.version_app);
        versionApp.setText(getString(R.string.label_version) + " " + AppInformationUtils.getVersion(this));

        setupClickListeners();
        setupAds();
    }

    /***************************************************************************************************************************************************
     *  SETUP
     **************************************************************************************************************************************************/

    private void setupAds()
    {
        adController = new AdManager();
        adController.showBanner(findViewById(R.id.adView));
    }

    private void setupClickListeners()
    {
        findViewById(R.id.button_twitter).setOnClickListener(new AboutTwitterButtonListener(this));

        findViewById(R.id.button_send_email).setOnClickListener(new AboutEmailButtonListener(this));

        findViewById(R.id.button_shared).setOnClickListener(new AboutShareButtonListener(this));

        findViewById(R.id.button_pineapplelab).setOnClickListener(new AboutWebsiteButtonListener(this));

        findViewById(R.id.button_close).setOnClickListener(new AboutCloseButtonListener(this));
    }


    /***************************************************************************************************************************************************
     *  ACTIONS
     **************************************************************************************************************************************************/

    public void openTwitter()
    {
        String twitterUserId  = getString(R.string.pineapplelab_twiter_user_id);
        String twitterProfileName = getString(R.string.pineapplelab_twiter_profile_name);
        AppNavigator.openTwitter(this,twitterUserId,twitterProfileName);
    }

    public void sendEmail()
    {
        String email = getString(R.string.pineapplelab_email);
        String subject = getString(R.string.pineapplelab_subjet_hello) + " - " + getString(R.string.app_name);
        String msg = getString(R.string.pineapplelab_msg);
        EmailSharer.sendEmail(this,email,subject,msg);
    }

    public void shareApp()
    {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        //Esto es el subject de un compartir
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.text_shared));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.url_shared));
        startActivity(Intent.createChooser(shareIntent, "Share App"));
    }

    public void openWebsite()
    {
        try
        {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pineapplelab_page_web)));
            startActivity(Intent.createChooser(i, "Studio Page"));
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
    }

    public void closeActivity()
    {
        finish();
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
