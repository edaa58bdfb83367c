package com.sytetor.pokemongo.flygps.config.presentation.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytetor.ads.AdManager;
import com.sytetor.common.util.file.FileReadUtils;
import com.sytetor.pokemongo.flygps.config.R;

import java.io.IOException;

public class FaqActivity extends AppCompatActivity
{
    /***************************************************************************************************************************************************
     *  DECLARATIONS
     **************************************************************************************************************************************************/
    /** Ad controller **/
    AdManager adController;

    @Bind(R.id.wb_faq) WebView mWebView;

    /***************************************************************************************************************************************************
     *  ACTIVITY
     **************************************************************************************************************************************************/
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_faq);
            ButterKnife.bind(this);
            setupWebView();
            setupAds();
            loadFaq();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            finish();
        }
    }

    /***************************************************************************************************************************************************
     *  SETUP
     **************************************************************************************************************************************************/

    private void setupAds()
    {
        adController = new AdManager();
        adController.showBanner(findViewById(R.id.adView));
    }

    private void loadFaq() throws IOException
    {
        String content = FileReadUtils.toString(this, R.raw.faq);
        mWebView.loadDataWithBaseURL("file:///android_asset/",content,"text/html",  "utf-8",  null);
    }

    public void setupWebView()
    {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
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
