/*
 * Caches phone contacts in a local SQLite table so they can be loaded again without reading the
 * device address book. The outer class owns one ContactsData helper, which creates the table the
 * first time the file is opened. storeContactInfo writes a list of contacts with their photos as
 * PNG blobs, getContactList turns the rows back into contacts with decoded bitmaps, and
 * deleteContactsInfo empties the table. Each method gets its own database handle from the helper,
 * and the two write methods close it before returning.
 */
package com.zenneto.cbbl.activity.mobileTopUp;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenneto.cbbl.model.ModelContacts;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ContactsDatabase {

    /**
     * Shared by all three public methods; it is created once in the constructor, and the database
     * file is only opened when a method asks for a handle.
     */
    ContactsData helper;

    // initiate database
    ContactsDatabase(Context context){
        helper = new ContactsData(context);

    }

    // method to store Contacts information
    public void storeContactInfo(List<ModelContacts> data)
    {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (int i=0; i<data.size(); i++){

            String name = data.get(i).getName();
            String number = data.get(i).getPhoneNumber();
            Bitmap sqlBitmap = data.get(i).getImage();
            // A contact without a photo is stored with a null image column rather than an empty
            // blob, which lets getContactList skip decoding for that row.
            byte[] place_image = null;
            if(sqlBitmap != null) {
                place_image = getBitmapAsByteArray(sqlBitmap);
            }
            ContentValues values = new ContentValues();
            values.put(ContactsData.NAME, name);
            values.put(ContactsData.NUMBER, number);
            values.put(ContactsData.IMAGE, place_image);
            // Each contact becomes a new row with a fresh autoincrement _id; duplicates are not
            // checked, so storing the same list twice doubles the rows.
            db.insert(ContactsData.TABLE_NAME_CONTACTS, null, values);
        }

        db.close();
    }
    public static byte[] getBitmapAsByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value of 0 and the photo keeps full
        // detail; these bytes are what getContactList later decodes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
        return outputStream.toByteArray();
    }

    // method to delete all contacts information from database
    public void deleteContactsInfo(){
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null where clause removes every row but keeps the table itself.
        db.delete(helper.TABLE_NAME_CONTACTS, null, null);
        db.close();
    }

    // method to get all list of contacts information
    public List<ModelContacts> getContactList(){
        List<ModelContacts> contactsList = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        String []columns = {ContactsData.PID, ContactsData.NAME, ContactsData.NUMBER, ContactsData.IMAGE};
        // No selection or ordering is given, so every row is returned in whatever order SQLite
        // yields.
        Cursor cursor = db.query(ContactsData.TABLE_NAME_CONTACTS,columns,null,null,null,null,null);
        if(cursor.moveToFirst()) {
            do {
                @SuppressLint("Range") String dataName = cursor.getString(cursor.getColumnIndex(ContactsData.NAME));
                @SuppressLint("Range") String dataNumber = cursor.getString(cursor.getColumnIndex(ContactsData.NUMBER));

                @SuppressLint("Range") byte[] place_image_byte_array = cursor.getBlob(cursor.getColumnIndex(ContactsData.IMAGE));
                Bitmap bitmap = null;
                if(place_image_byte_array != null) {
                    bitmap = BitmapFactory.decodeByteArray(place_image_byte_array, 0, place_image_byte_array.length);
                }
                ModelContacts mc = new ModelContacts(bitmap, dataName,dataNumber );
                contactsList.add(mc);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // An empty table yields null rather than an empty list; FetchContact uses that null as the
        // signal to refill the cache from the phone.
        if(!contactsList.isEmpty())
            return contactsList;
        else
            return null;
    }

    /**
     * Opens cbbl_contacts.db at version 1; SQLiteOpenHelper calls onCreate when the file is first
     * created and onUpgrade when DATABASE_VERSION is raised.
     */
    class ContactsData extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "cbbl_contacts.db";
        private static final int DATABASE_VERSION = 1;
        private static final String TABLE_NAME_CONTACTS = "tbl_contacts";
        private static final String PID  = "_id";
        protected static final String NAME = "name";
        protected static final String NUMBER = "number";
        protected static final String IMAGE = "image";
        Context context;
        private static final String createContactsTable = " CREATE TABLE "+TABLE_NAME_CONTACTS+"("+PID + " INTEGER PRIMARY KEY AUTOINCREMENT, "+NAME+" VARCHAR(255),"+NUMBER+" VARCHAR(255), "+IMAGE+" BLOB);";
        private static final String dropTable = "DROP TABLE IF EXISTS "+TABLE_NAME_CONTACTS;


        public ContactsData(Context context){
            super(context,DATABASE_NAME,null,DATABASE_VERSION);
            this.context = context;
        }


        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                sqLiteDatabase.execSQL(createContactsTable);

            } catch (SQLException e) {

            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                // On upgrade the table is dropped and recreated empty, so all cached contacts are
                // discarded.
                sqLiteDatabase.execSQL(dropTable);

                onCreate(sqLiteDatabase);

            } catch (SQLException e) {

            }
        }
    }
}
