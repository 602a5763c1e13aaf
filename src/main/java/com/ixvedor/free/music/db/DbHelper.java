/*
 * Creates and versions the app's own SQLite database, named "audio_player" at schema version 1. It
 * holds playlists and the tracks placed in them. Track rows point to their playlist only through a
 * plain integer column; the schema declares no foreign key.
 */
package com.ixvedor.free.music.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvedor.free.music.constants.DbConstants;

public class DbHelper extends SQLiteOpenHelper {
	Context context;

	public DbHelper(Context context) {
		super(context, "audio_player", null, 1);
		this.context = context;
	}

	/**
	 * SQLiteOpenHelper calls this only when the database does not exist yet; the two tables are
	 * created one after the other.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String playlistTable = "CREATE TABLE " + DbConstants.PLAYLIST_TABLE + "("
				+ DbConstants.ID + " INTEGER PRIMARY KEY,"
				+ DbConstants.NAME + " TEXT)";
		db.execSQL(playlistTable);
		
		String playlistTrackTable = "CREATE TABLE " + DbConstants.PLAYLIST_TRACK_TABLE + "("
				+ DbConstants.ID + " INTEGER PRIMARY KEY,"
				+ DbConstants.ARTIST + " TEXT,"
				+ DbConstants.NAME + " TEXT, " 
				+ DbConstants.PATH + " TEXT, " 
				+ DbConstants.MEDIA_ID + " INTEGER, "
				+ DbConstants.PLAYLIST_ID + " INTEGER, "
				+ DbConstants.DURATION + " INTEGER)";
		db.execSQL(playlistTrackTable);
	}

	/**
	 * An upgrade throws away every stored playlist and playlist track, then rebuilds both tables
	 * empty through onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + DbConstants.PLAYLIST_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + DbConstants.PLAYLIST_TRACK_TABLE);
		onCreate(db);
	}
}
