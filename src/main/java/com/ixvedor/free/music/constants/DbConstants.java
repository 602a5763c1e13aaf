/*
 * Shared string names: two table names, the column names used in database queries, and the two
 * intent extra keys from which PlayerActivity reads its track list and starting position. Code
 * that writes an extra and code that reads it must use the same constant.
 */
package com.ixvedor.free.music.constants;

public class DbConstants {
	public static final String PLAYLIST_TABLE = "playlist";
	public static final String PLAYLIST_TRACK_TABLE = "playlist_track";

	public static final String ID = "_id";
	public static final String NAME = "name";
	public static final String ARTIST = "artist";
	public static final String PATH = "path";
	public static final String MEDIA_ID = "media_id";
	public static final String PLAYLIST_ID = "playlist_id";
	public static final String DURATION = "duration";

	public static final String EXTRA_TRACKS = "tracks";
	public static final String EXTRA_POSITION = "position";
}
