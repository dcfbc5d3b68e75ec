/*
 * Registered under the media authority, it serves every query, insert and delete from a single
 * images table in an in-memory SQLite database. A row's ID is the last segment of its URI. Updates
 * change nothing, and every type is reported as an image.
 */
package com.garrivel.photoeditor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * The device's media store for tests: one images table, rows addressed as .../images/media/ID.
 * Deleting a row deletes the file its _data names, as on the device.
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        // Creates the provider, calls onCreate, and registers it under the media authority, so
        // content URIs for that authority resolve to it.
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The URI is not used, so every query runs against images with the caller's projection,
        // selection and order.
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row's ID is added to the caller's URI, which gives the .../images/media/ID form
        // that delete reads back.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String[] id = {uri.getLastPathSegment()};
        // As the device's media store does, the file that the row names goes with it.
        try (Cursor row = db.query("images", new String[]{"_data"}, "_id = ?", id, null, null, null)) {
            if (row.moveToFirst() && row.getString(0) != null) {
                new File(row.getString(0)).delete();
            }
        }
        // Returns how many rows were removed: 0 when the ID is not in the table, and in that case
        // no file is touched.
        return db.delete("images", "_id = ?", id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Reports that no rows changed and leaves the table as it is.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }
}
