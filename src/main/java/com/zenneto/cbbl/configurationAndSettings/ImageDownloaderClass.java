/*
 * Downloads an image from a URL and decodes it into a Bitmap, returning null on any failure.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a notification image; null when it cannot be loaded.
 */
public class ImageDownloaderClass {

    public Bitmap NotiImageDownloader(String url, Context context) {
        try {
            InputStream inputStream = new HttpsClientsClass().getSSLVerifier(context, new URL(url));
            // decodeStream itself returns null for data it cannot decode, so a null result does
            // not always come with a logged exception.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            Log.e("image download", e.toString());
            return null;
        }
    }
}
