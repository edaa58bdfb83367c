package com.sytetor.lib.spreadsheet.fetch;

import android.net.Uri;

public class SheetUrlBuilder {

    public static String buildQueryUrl(String spreadsheetKey,String sheetName, String query){
        // The service's scheme and host; the setting points it elsewhere, e.g. at a local stand-in.
        Uri service = Uri.parse(System.getProperty("sheet.service.url", "https://spreadsheets.google.com"));
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(service.getScheme())
            .encodedAuthority(service.getEncodedAuthority())
            .appendPath("tq")
            .appendQueryParameter("key", spreadsheetKey)
            .appendQueryParameter("sheet", sheetName)
            .appendQueryParameter("tq", query);
        return builder.build().toString();
    }
}
