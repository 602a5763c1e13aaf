// Stand-in for the device's media library (Android's media provider, a part of the device, not rebuilt here):
// the audio files of both volumes as rows of one in-memory SQLite table, with their albums and artists
// derived from those rows. Tests and the start register it for the authority "media"; the app does not.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaProvider extends ContentProvider {
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data, title, artist, album, album_id, artist_id,"
                + " _size, mime_type, duration, is_ringtone, is_notification, is_alarm, is_music)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, NULL AS album_art"
                + " FROM media GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist FROM media GROUP BY artist_id");
        return true;
    }

    // content://media/<volume>/audio/<media|albums|artists>[/<id>]: both volumes share the table
    static String table(Uri uri) {
        return uri.getPathSegments().get(2);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values = new ContentValues(values);
        values.put(MediaStore.Audio.Media.ALBUM_ID, idOf(MediaStore.Audio.Media.ALBUM, values));
        values.put(MediaStore.Audio.Media.ARTIST_ID, idOf(MediaStore.Audio.Media.ARTIST, values));
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    // Rows with the same album (or artist) name share its id; a new name takes the next id
    long idOf(String column, ContentValues values) {
        if (values.getAsString(column) == null) {
            values.put(column, MediaStore.UNKNOWN_STRING);
        }
        return DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT " + column + "_id FROM media WHERE "
                + column + " = ?), (SELECT IFNULL(MAX(" + column + "_id), 0) + 1 FROM media))",
                new String[] { values.getAsString(column) });
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI in this stub, unlike Android's media provider, which answers
        // with the MIME type of an item or a directory.
        return null;
    }
}
