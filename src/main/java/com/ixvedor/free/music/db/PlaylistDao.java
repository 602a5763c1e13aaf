/*
 * Stores and edits playlists in the app's own SQLite database. The context constructor opens a
 * writable connection that every method uses, and close releases it. The no-argument constructor
 * opens nothing, so its instances have nothing to query. Deleting a playlist also removes its
 * track rows, so the track table keeps no entries for playlists that are gone.
 */
package com.ixvedor.free.music.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvedor.free.music.constants.DbConstants;
import com.ixvedor.free.music.models.Playlist;

import java.util.ArrayList;

public class PlaylistDao {
	DbHelper helper;
	SQLiteDatabase db;

	public PlaylistDao() {
	}

	public PlaylistDao(Context context) {
		helper = new DbHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Returns 0 when the name is null or empty. After the insert, the new id is read back as the
	 * highest id in the table; with rows 1 and 2 already stored, this returns 3.
	 */
	public int addPlaylist(String playlistName) {
		int playlistId = 0;
		if (playlistName != null && !playlistName.isEmpty()) {
			ContentValues values = new ContentValues();
			values.put(DbConstants.NAME, playlistName);
			db.insert(DbConstants.PLAYLIST_TABLE, null, values);
			String sql = "SELECT " + DbConstants.ID
					+ " FROM " + DbConstants.PLAYLIST_TABLE
					+ " ORDER BY " + DbConstants.ID + " DESC LIMIT 0,1";
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor.moveToFirst())
				playlistId = cursor.getInt(cursor.getColumnIndex(DbConstants.ID));
			cursor.close();
		}
		return playlistId;

	}

	public ArrayList<Playlist> getPlaylists() {
		String sql = "SELECT * FROM " + DbConstants.PLAYLIST_TABLE;
		Cursor cursor = db.rawQuery(sql, null);
		return cursorToPlaylists(cursor);
	}

	public ArrayList<Playlist> searchPlaylists(final String playlistName) {
		String sql = "SELECT * FROM " + DbConstants.PLAYLIST_TABLE
				+ " WHERE " + DbConstants.NAME + " LIKE ?";
		Cursor cursor = db.rawQuery(sql, new String[] { "%" + playlistName + "%" });
		return cursorToPlaylists(cursor);
	}

	/**
	 * Track rows are removed first, matched by playlist id. The returned count covers only the
	 * playlist table: 1 if the playlist existed, otherwise 0.
	 */
	public int deletePlaylist(final int playlistId) {
		db.delete(DbConstants.PLAYLIST_TRACK_TABLE, DbConstants.PLAYLIST_ID
				+ "=" + playlistId, null);

		return db.delete(DbConstants.PLAYLIST_TABLE, DbConstants.ID + "="
				+ playlistId, null);
	}

	/**
	 * Compares the whole name exactly, whereas searchPlaylists matches substrings. String.valueOf
	 * turns a null name into the text "null".
	 */
	public boolean playlistExists(String name) {
		String sql = "SELECT * FROM " + DbConstants.PLAYLIST_TABLE
				+ " WHERE " + DbConstants.NAME + "=?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(name) });
		if (cursor.moveToFirst()) {
			cursor.close();
			return true;
		}
		cursor.close();
		return false;

	}

	/**
	 * Does nothing for a null or empty name, or for id 0, which is what addPlaylist returns when
	 * it inserted nothing.
	 */
	public void renamePlaylist(String newName, int playlistId) {
		if(newName != null && !newName.isEmpty() && playlistId != 0){
			ContentValues values = new ContentValues();
			values.put(DbConstants.NAME, newName);
			db.update(DbConstants.PLAYLIST_TABLE, values, DbConstants.ID + "="
					+ playlistId, null);
		}
	}

	/**
	 * Each row becomes a Playlist with its id and name. A null or empty cursor yields an empty
	 * list, and the cursor is closed on both paths.
	 */
	private ArrayList<Playlist> cursorToPlaylists(Cursor cursor) {
		ArrayList<Playlist> playlists = new ArrayList<Playlist>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Playlist playlist = new Playlist();
				playlist.setId(cursor.getInt(cursor.getColumnIndex(DbConstants.ID)));
				playlist.setName(cursor.getString(cursor.getColumnIndex(DbConstants.NAME)));
				playlists.add(playlist);
			} while (cursor.moveToNext());
			cursor.close();
			return playlists;
		}
		if (cursor != null)
			cursor.close();
		return playlists;
	}

	public void close() {
		if (db != null) {
			db.close();
		}
	}
}
