/*
 * Works with two sources of tracks: the device media store, reached through the ContentResolver,
 * and the playlist-track table in the app's own SQLite database. Media queries need only the
 * context constructor. insertTrack, getTracksByPlaylist and deletePlaylistTrack also need open()
 * first, since db stays null until it runs; close releases the connection afterwards. Media rows
 * and stored playlist rows are turned into Track objects by two separate converters, and each
 * converter closes its cursor.
 */
package com.ixvedor.free.music.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import com.ixvedor.free.music.constants.DbConstants;
import com.ixvedor.free.music.models.Track;

import java.util.ArrayList;

public class TrackDao {
	Context context;
	ContentResolver resolver;
	DbHelper helper;
	SQLiteDatabase db;

	public TrackDao() {
	}

	public TrackDao(Context ctx) {
		context = ctx;
		resolver = context.getContentResolver();
	}

	/**
	 * Must run before any playlist-table method; it creates the helper and the writable connection
	 * those methods use.
	 */
	public void open() {
		helper = new DbHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Copies the track into a new row linked to playlistId. The album id goes into the duration
	 * column, and cursorToPlaylistTracks reads that column back into albumId, so both places must
	 * change together.
	 */
	public void insertTrack(Track track, int playlistId) {
		ContentValues values = new ContentValues();
		values.put(DbConstants.ARTIST, track.getArtist());
		values.put(DbConstants.NAME, track.getTitle());
		values.put(DbConstants.PATH, track.getPath());
		values.put(DbConstants.PLAYLIST_ID, playlistId);
		values.put(DbConstants.DURATION, track.getAlbumId());
		values.put(DbConstants.MEDIA_ID, track.getId());
		db.insert(DbConstants.PLAYLIST_TRACK_TABLE, null, values);
	}

	/**
	 * Results are sorted by descending row id, so the most recently added tracks come first.
	 */
	public ArrayList<Track> getTracksByPlaylist(final int playlistId) {
		String sql = "SELECT * FROM "
				+ DbConstants.PLAYLIST_TRACK_TABLE
				+ " WHERE " + DbConstants.PLAYLIST_ID + "=" + playlistId
				+ " ORDER BY " + DbConstants.ID + " DESC";
		Cursor cursor = db.rawQuery(sql, null);
		return cursorToPlaylistTracks(cursor);
	}

	/**
	 * Matches on the media id, not the row id, so one call removes the track from every playlist
	 * that holds it. Returns true if at least one row was deleted.
	 */
	public boolean deletePlaylistTrack(final int trackId) {
		int n = db.delete(DbConstants.PLAYLIST_TRACK_TABLE, DbConstants.MEDIA_ID + "="
				+ trackId, null);
		if (n > 0)
			return true;
		return false;
	}

	/**
	 * Reads every track on external storage, with its id, title, artist, album id and file path.
	 */
	public ArrayList<Track> getMediaTracks() {
		Uri uri = Media.EXTERNAL_CONTENT_URI;
		String[] projection = { Media._ID, Media.TITLE, Media.ARTIST,
				Media.ALBUM_ID, Media.DATA };
		Cursor cursor = resolver.query(uri, projection, null, null, null);
		return cursorToTracks(cursor);

	}

	public ArrayList<Track> searchTracks(String sTrackName) {
		Uri uri = Media.EXTERNAL_CONTENT_URI;
		String[] projection = { Media._ID, Media.TITLE, Media.ARTIST,
				Media.ALBUM_ID, Media.DATA };
		String WHERE = Media.TITLE + " LIKE ?";
		String[] whereArgs = { "%" + sTrackName + "%" };
		Cursor cursor = resolver.query(uri, projection, WHERE, whereArgs, null);
		return cursorToTracks(cursor);
	}

	/**
	 * Keeps only tracks whose album id equals the given value.
	 */
	public ArrayList<Track> getTracksByAlbum(int albumId) {
		Uri uri = Media.EXTERNAL_CONTENT_URI;
		String[] projection = { Media._ID, Media.TITLE, Media.ARTIST,
				Media.ALBUM_ID, Media.DATA };
		String WHERE = Media.ALBUM_ID + "=" + albumId;
		Cursor cursor = resolver.query(uri, projection, WHERE, null, null);
		return cursorToTracks(cursor);
	}

	/**
	 * Filters on the artist id column, which is not among the returned columns.
	 */
	public ArrayList<Track> getTracksByArtist(int artistId) {
		Uri uri = Media.EXTERNAL_CONTENT_URI;
		String[] projection = { Media._ID, Media.TITLE, Media.ARTIST,
				Media.ALBUM_ID, Media.DATA };
		String WHERE = Media.ARTIST_ID + "=" + artistId;
		Cursor cursor = resolver.query(uri, projection, WHERE, null, null);
		return cursorToTracks(cursor);
	}

	/**
	 * Passes straight through to the resolver and returns the uri of the new row.
	 */
	public Uri insertMedia(Uri uri,ContentValues values) {
		return resolver.insert(uri,values);
		
	}

	public int deleteMedia(Uri uri, String WHERE) {
		return resolver.delete(uri, WHERE, null);
	}

	/**
	 * Reads the album id as a string and parses it into an int, so a non-numeric value throws
	 * NumberFormatException. A null cursor or one with no rows yields an empty list.
	 */
	private ArrayList<Track> cursorToTracks(Cursor cursor) {
		ArrayList<Track> tracks = new ArrayList<Track>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Track track = new Track();
				track.setId(cursor.getInt(cursor.getColumnIndex(Media._ID)));
				track.setArtist(cursor.getString(cursor.getColumnIndex(Media.ARTIST)));
				track.setTitle(cursor.getString(cursor.getColumnIndex(Media.TITLE)));
				track.setPath(cursor.getString(cursor.getColumnIndex(Media.DATA)));
				track.setAlbumId(Integer.parseInt(cursor.getString(cursor
						.getColumnIndex(Media.ALBUM_ID))));
				tracks.add(track);
			} while (cursor.moveToNext());
			cursor.close();
			return tracks;
		}
		if (cursor != null)
			cursor.close();
		return tracks;
	}

	/**
	 * Fills each Track from the stored columns: the media id becomes the track id, and the
	 * duration column becomes the album id. The cursor is closed on both paths.
	 */
	private ArrayList<Track> cursorToPlaylistTracks(Cursor cursor) {
		ArrayList<Track> tracks = new ArrayList<Track>();
		if (cursor.moveToFirst() && cursor != null) {
			do {
				Track track = new Track();
				track.setId(cursor.getInt(cursor.getColumnIndex(DbConstants.MEDIA_ID)));
				track.setArtist(cursor.getString(cursor.getColumnIndex(DbConstants.ARTIST)));
				track.setTitle(cursor.getString(cursor.getColumnIndex(DbConstants.NAME)));
				track.setPath(cursor.getString(cursor.getColumnIndex(DbConstants.PATH)));
				track.setAlbumId(cursor.getInt(cursor.getColumnIndex(DbConstants.DURATION)));
				tracks.add(track);
			} while (cursor.moveToNext());
			cursor.close();
			return tracks;
		}
		cursor.close();
		return tracks;
	}

	public void close() {
		if (db != null) {
			db.close();
		}
	}
}
