/*
 * Helpers for taking and picking photos: a camera check, a timestamped output file in the public
 * Pictures folder, and a resolver from a picked image's URI to a file system path. getFilePath
 * first handles document URIs from the external storage, downloads and media providers. It then
 * reads the DATA column through the content resolver for content URIs, or uses the path of a file
 * URI.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Camera and file helpers for the profile photo.
 */
public class ReadWriteFile {
    /**
     * The only type getOutputMediaFileUri accepts; any other value gives null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;

    public static boolean isDeviceSupportCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    // A new jpg under Pictures/<IMAGE_DIRECTORY_NAME>; null if the type is not an image or the
    // folder cannot be made.
    public static Uri getOutputMediaFileUri(int type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Configuration.IMAGE_DIRECTORY_NAME);
        // mkdirs runs only when the folder is missing, and a failed mkdirs returns null.
        if (type != MEDIA_TYPE_IMAGE || (!dir.exists() && !dir.mkdirs()))
            return null;
        // File names have one-second resolution (IMG_yyyyMMdd_HHmmss.jpg), so two calls within the
        // same second give the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return Uri.fromFile(new File(dir, "IMG_" + timeStamp + ".jpg"));
    }

    // File system path of a picked image; null when it has none.
    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids are split on ':'. The external storage and media cases read split[1],
            // so they need an id that contains ':'.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The part before ':' is not checked, so the path is always built under the
                // primary external storage directory.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // The last segment of a downloads id must be a number; otherwise the result is
                    // null.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(split[split.length - 1]));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media documents are looked up by _id in the external images table, whatever type
                // comes before the ':'.
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // If the provider has no DATA column, getColumnIndexOrThrow throws, which is caught
            // and gives null. An empty result also falls through to null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst())
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                return null;
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
