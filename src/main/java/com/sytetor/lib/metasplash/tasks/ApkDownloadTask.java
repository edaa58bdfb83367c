/*
 * Downloads a file over HTTP GET on a background thread and saves it as an APK in a fixed download
 * folder, reporting to a DownloadCallback. The URL arrives as the first execute argument. The
 * three AsyncTask hooks delegate to downloadApk, updateProgress and onDownloadFinished, so each
 * step can be overridden on its own. Percent progress goes to the listener as it changes, and the
 * end result is either the saved file or an error call when anything failed.
 */
package com.sytetor.lib.metasplash.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.sytetor.lib.metasplash.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<String,Integer,File> {

    /**
     * Base name of the saved file; the .apk suffix is added when the file is written.
     */
    private String fileName;
    private DownloadCallback listener;

    public ApkDownloadTask(String fileName,DownloadCallback listener){
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... params) {
        return downloadApk(params);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(File result) {
        onDownloadFinished( result);
    }

    /**
     * Any exception, such as a bad URL or an I/O failure, is logged and turns into a null result,
     * which onDownloadFinished reports through onError.
     */
    protected File downloadApk(String... params){
        int totalBytes = 0;
        try {
            int lastProgress = 0;
            URL url = new URL(params[0]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            Log.i("HTTP_", "DownloadFileAsyncTask.doInBackground:" + urlConnection.getResponseCode());
            File downloadDir = new File("/mnt/sdcard/Download/");
            downloadDir.mkdirs();
            File outputFile = new File(downloadDir, fileName + ".apk");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(outputFile);
            InputStream is = urlConnection.getInputStream();
            int fileSize = urlConnection.getContentLength();
            int bytesRead = 0;
            byte[] buffer = new byte[1024];
            while ((bytesRead = is.read(buffer)) != -1) {
                totalBytes += bytesRead;
                fos.write(buffer, 0, bytesRead);
                // The multiply is done in long so large sizes cannot overflow int; for example,
                // 1024 of 2048 bytes gives 50. When the length is unknown (not positive) the value
                // stays 0, which equals the starting lastProgress, so nothing is published.
                int progressPercent = fileSize > 0 ? (int) (totalBytes * 100L / fileSize) : 0;
                // Only changes are published, so the listener gets at most one call per whole
                // percent rather than one per 1024-byte chunk.
                if (progressPercent != lastProgress) {
                    publishProgress(progressPercent);
                    lastProgress = progressPercent;
                }
            }
            fos.close();
            is.close();
            return new File("/mnt/sdcard/Download/" + fileName + ".apk");

        }catch (Exception e){
            e.printStackTrace();
            Log.e("UpdateAPP", "Update error! " + e.getMessage());
        }
        return null;
    }
    protected void updateProgress(Integer... values) {
        Integer progress = values[0];
        Log.i("PROGRESS", "OnProgressUpdate:" + progress);
        // Runs on the UI thread through onProgressUpdate, and only the first value is forwarded.
        listener.onProgress(progress.intValue());
    }
    protected void onDownloadFinished(File result) {
        super.onPostExecute(result);
        if (result == null) {
            listener.onError();
        } else {
            listener.onComplete(result);
        }
    }

}
