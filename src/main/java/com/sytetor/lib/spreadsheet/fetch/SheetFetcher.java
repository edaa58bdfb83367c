/*
 * Downloads a response as text and turns the JSON object inside it into a JSONObject. fetchJson
 * passes the output of fetchText, which opens a GET connection and reads the body with readStream,
 * to parseJson, which cuts the object out of the surrounding text.
 */
package com.sytetor.lib.spreadsheet.fetch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SheetFetcher {

    public static JSONObject fetchJson(String url) throws Exception{
        return parseJson(fetchText(url));
    }

    public static String fetchText(String url) throws Exception {
        InputStream is = null;

        try {
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            // Read timeout is 10 s and connect timeout is 15 s, both given in milliseconds.
            conn.setReadTimeout(10000 );
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Starts the query
            conn.connect();
            conn.getResponseCode();
            is = conn.getInputStream();

            // Convert the InputStream into a string
            return readStream(is);
        }
        finally {
            if (is != null) {
                is.close();
            }

        }
    }

    public static JSONObject parseJson(String json) throws Exception{
        // From the second opening brace up to (not including) the last closing brace
        int start = json.indexOf("{", json.indexOf("{") + 1);
        int end = json.lastIndexOf("}");
        return new JSONObject(json.substring(start, end));
    }

    /**
     * Every line gets a trailing newline, so the result ends with one even if the body did not.
     * The stream is also closed here, and a read failure is rethrown as an unchecked exception.
     */
    public static String readStream(InputStream is) {

        BufferedReader rd = new BufferedReader(new InputStreamReader(is));

        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = rd.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
