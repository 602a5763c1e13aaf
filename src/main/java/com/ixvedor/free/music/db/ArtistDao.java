/*
 * Reads artists from the device media store and copies each row's id and name into an Artist. Both
 * queries pass their cursor to one shared converter, which builds the list and closes the cursor.
 * getArtists also stores its cursor in a static field, which every instance shares.
 */
package com.ixvedor.free.music.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixvedor.free.music.models.Artist;

import java.util.ArrayList;

public class ArtistDao {
	static Cursor lastCursor;
	Context context;
	SQLiteDatabase db;
	ContentResolver resolver;

	public ArtistDao(Context ctx) {
		context = ctx;
		resolver = context.getContentResolver();
	}

	public ArrayList<Artist> getArtists() {
		Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Artists._ID,
				MediaStore.Audio.Artists.ARTIST };
		lastCursor = resolver.query(uri, projection, null, null, null);
		return cursorToArtists(lastCursor);
	}

	/**
	 * The name fragment is bound inside % wildcards, so this is a substring match on the artist
	 * name.
	 */
	public ArrayList<Artist> searchArtists(String sArtist) {
		Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Artists._ID,
				MediaStore.Audio.Artists.ARTIST };
		String WHERE = MediaStore.Audio.Artists.ARTIST + " LIKE ?";
		String[] whereArgs = { "%" + sArtist + "%" };
		Cursor cursor = resolver.query(uri, projection, WHERE, whereArgs, null);
		return cursorToArtists(cursor);
	}

	/**
	 * A null or empty cursor gives an empty list; the cursor is closed on every path.
	 */
	private ArrayList<Artist> cursorToArtists(Cursor cursor) {
		ArrayList<Artist> artists = new ArrayList<Artist>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Artist artist = new Artist();
				artist.setId(cursor.getInt(cursor
						.getColumnIndex(MediaStore.Audio.Artists._ID)));
				artist.setName(cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Artists.ARTIST)));
				artists.add(artist);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return artists;
	}

	public void close() {
		if (db != null) {
			db.close();
		}
	}
}
