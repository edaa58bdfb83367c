/*
 * Loads one app record by id on a background thread, maps it to an AppInfo and hands the result to
 * an AppInfoCallback on the UI thread. loadSheet does the fetch and the mapping, and deliverResult
 * chooses between onLoaded and onFailed. A null result from any failure is the signal for
 * onFailed.
 */
package com.sytetor.lib.metasplash.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.sytetor.lib.metasplash.callback.AppInfoCallback;
import com.sytetor.lib.metasplash.mapping.AppInfoMapper;
import com.sytetor.lib.metasplash.remote.MetaAppFetcher;
import com.sytetor.lib.metasplash.remote.model.MetaApp;
import com.sytetor.lib.metasplash.ui.model.AppInfo;

public class SheetLoadTask extends AsyncTask<Void,AppInfo,AppInfo> {

    public AppInfoCallback listener;
    public int appId;

    public SheetLoadTask(int appId,AppInfoCallback listener){
        this.listener = listener;
        this.appId = appId;
    }

    @Override
    protected AppInfo doInBackground(Void... params) {
        return loadSheet(params);
    }

    @Override
    protected void onPostExecute(AppInfo result) {
        deliverResult(result);
    }

    protected AppInfo loadSheet(Void... params){
        try {
            MetaApp app = new MetaAppFetcher("YOUR_SPREADSHEET_KEY").fetch(appId);
            Gson gson = new Gson();
            // The Gson JSON is built only for the log line below; the returned value comes from
            // the mapper, not from this string.
            String json = gson.toJson(app);
            Log.i("JSON", getClass().getSimpleName() + ".doBack:" + json);
            return AppInfoMapper.toAppInfo(app);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    protected void deliverResult(AppInfo result) {
        super.onPostExecute(result);
        if(result == null){
            listener.onFailed();
        } else {
            listener.onLoaded(result);
        }
    }
}
