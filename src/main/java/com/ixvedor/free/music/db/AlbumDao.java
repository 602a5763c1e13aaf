/*
 * Reads albums from the device media store through a ContentResolver and turns each result row
 * into an Album. Every public query builds the same four-column projection (id, album title,
 * artist, album art path) over the external albums table. Each query then hands its cursor to one
 * shared converter, which builds the list and closes the cursor. Queries need the context
 * constructor, because only it obtains the resolver they go through.
 */
package com.ixvedor.free.music.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.ixvedor.free.music.models.Album;

import java.util.ArrayList;

public class AlbumDao {
	Context context;
	SQLiteDatabase db;
	ContentResolver resolver;

	/**
	 * Leaves resolver null, so no query method can run on an instance built this way.
	 */
	public AlbumDao() {
	}

	public AlbumDao(Context ctx) {
		context = ctx;
		resolver = context.getContentResolver();
	}

	public ArrayList<Album> getAlbums() {
		Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART };
		Cursor cursor = resolver.query(uri, projection, null, null, null);
		return cursorToAlbums(cursor);
	}

	/**
	 * Returns a list rather than a single Album; the list is empty when no album has the given id.
	 */
	public ArrayList<Album> getAlbumById(int id) {
		Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART };
		String WHERE = MediaStore.Audio.Albums._ID + "=" + id;
		Cursor cursor = resolver.query(uri, projection, WHERE, null, null);
		return cursorToAlbums(cursor);
	}

	/**
	 * The search text is wrapped in % wildcards and bound as an argument, so it matches anywhere
	 * in the title: "rock" finds "Hard Rock Hits".
	 */
	public ArrayList<Album> searchAlbums(String sAlbum) {
		Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART };
		String WHERE = MediaStore.Audio.Albums.ALBUM + " LIKE ?";
		String[] whereArgs = { "%" + sAlbum + "%" };
		Cursor cursor = resolver.query(uri, projection, WHERE, whereArgs, null);
		return cursorToAlbums(cursor);
	}

	/**
	 * Creates one Album per row, starting at the first row, and logs each id as it goes. A null or
	 * empty cursor yields an empty list. The cursor is closed in every case, so callers must not
	 * use it afterwards.
	 */
	private ArrayList<Album> cursorToAlbums(Cursor cursor) {
		ArrayList<Album> albums = new ArrayList<Album>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Album album = new Album();
				album.setId(cursor.getInt(cursor
						.getColumnIndex(MediaStore.Audio.Albums._ID)));
				album.setName(cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Albums.ALBUM)));
				album.setArtist(cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Albums.ARTIST)));
				album.setAlbumArt(cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART)));
				albums.add(album);
				Log.i("ALBUM", album.getId() + "");
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return albums;
	}
	
	public void close() {
		if (db != null) {
			db.close();
		}
	}
}
