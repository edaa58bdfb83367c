package com.sytetor.lib.spreadsheet.fetch;

import android.net.Uri;

public class SheetUrlBuilder {

    public static String buildQueryUrl(String SPREADSHEET_KEY,String sheetName, String query){
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
            .authority("spreadsheets.google.com")
            .appendPath("tq")
            .appendQueryParameter("key", SPREADSHEET_KEY)
            .appendQueryParameter("sheet", sheetName)
            .appendQueryParameter("tq", query);
        String url = builder.build().toString();
        return url;
    }
}
