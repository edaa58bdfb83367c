package com.sytetor.common.util.file;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileReadUtils {

    public static String toString(Context context, int rawId) throws IOException {
        InputStream is = context.getResources().openRawResource(rawId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
