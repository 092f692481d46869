/*
 * Queries the contacts provider for every phone number row, ordered by display name, and builds
 * one ModelContacts per row with the name, the number and the decoded thumbnail. A contact with
 * several numbers yields several entries. Each thumbnail is opened and decoded inside the loop, so
 * the call takes longer as more contacts have photos.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;

import com.zenneto.cbbl.model.ModelContacts;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads every phone number in the address book, sorted by name, with the contact's thumbnail if
 * any.
 */
public class ReadContacts {
    private final Context context;

    public ReadContacts(Context context) {
        this.context = context;
    }

    public List<ModelContacts> getAllContacts() {
        List<ModelContacts> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_THUMBNAIL_URI}, null, null, Phone.DISPLAY_NAME + " ASC");
        // A null cursor gives an empty list.
        if (cursor == null)
            return list;
        while (cursor.moveToNext()) {
            Bitmap image = null;
            // Column indexes follow the projection order: 0 is the name, 1 the number and 2 the
            // thumbnail URI.
            String photo = cursor.getString(2);
            if (photo != null) {
                try (InputStream is = resolver.openInputStream(Uri.parse(photo))) {
                    image = BitmapFactory.decodeStream(is);
                } catch (Exception e) {
                    Log.e("contact photo", e.toString());
                }
            }
            list.add(new ModelContacts(image, cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
