/*
 * Checks PlaylistDao and the playlist-track part of TrackDao on the app's own database, with no
 * media library involved. It covers adding, searching, renaming and deleting playlists, the
 * rejection of empty names and id 0, and playlist rows keyed by the track's media id.
 */
package com.ixvedor.free.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvedor.free.music.db.PlaylistDao;
import com.ixvedor.free.music.db.TrackDao;
import com.ixvedor.free.music.models.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
	Context context = RuntimeEnvironment.getApplication();
	PlaylistDao playlists = new PlaylistDao(context);

	@Test
	public void keepsPlaylists() {
		// addPlaylist returns the new playlist's id, which the later calls use.
		int rock = playlists.addPlaylist("Rock");
		int jazz = playlists.addPlaylist("Jazz");
		assertEquals(2, playlists.getPlaylists().size());
		assertEquals(jazz, playlists.searchPlaylists("az").get(0).getId());
		assertTrue(playlists.playlistExists("Rock"));
		// playlistExists compares names case-sensitively.
		assertFalse(playlists.playlistExists("rock"));

		playlists.renamePlaylist("Blues", jazz);
		assertEquals("Blues", playlists.searchPlaylists("Bl").get(0).getName());
		// deletePlaylist returns the number of playlists removed.
		assertEquals(1, playlists.deletePlaylist(rock));
		assertEquals(1, playlists.getPlaylists().size());
	}

	@Test
	public void refusesEmptyNamesAndTheFailureId() {
		// An empty name is not stored and gives 0, the id that marks failure.
		assertEquals(0, playlists.addPlaylist(""));
		int rock = playlists.addPlaylist("Rock");
		// Renaming to an empty name changes nothing, and neither does renaming id 0.
		playlists.renamePlaylist("", rock);
		playlists.renamePlaylist("Pop", 0);
		assertEquals(1, playlists.getPlaylists().size());
		assertEquals("Rock", playlists.getPlaylists().get(0).getName());
	}

	@Test
	public void keepsPlaylistTracksByMediaId() {
		TrackDao dao = new TrackDao(context);
		dao.open();
		int rock = playlists.addPlaylist("Rock");
		int jazz = playlists.addPlaylist("Jazz");
		dao.insertTrack(track(7, "One"), rock);
		dao.insertTrack(track(9, "Two"), rock);
		// The same media id can sit in several playlists.
		dao.insertTrack(track(9, "Two"), jazz);

		ArrayList<Track> read = dao.getTracksByPlaylist(rock);
		assertEquals(2, read.size());
		// Two comes back first, although One was added first.
		Track two = read.get(0);
		assertEquals(9, two.getId());
		assertEquals("Two", two.getTitle());
		assertEquals("Ann", two.getArtist());
		assertEquals("/music/Two.mp3", two.getPath());
		assertEquals(3, two.getAlbumId());

		// Removes media id 9 from every playlist at once, as the Jazz check shows. A second call
		// finds no rows and returns false.
		assertTrue(dao.deletePlaylistTrack(9));
		assertEquals(7, dao.getTracksByPlaylist(rock).get(0).getId());
		assertTrue(dao.getTracksByPlaylist(jazz).isEmpty());
		assertFalse(dao.deletePlaylistTrack(9));

		playlists.deletePlaylist(rock);
		// Deleting a playlist also drops its track rows.
		assertTrue(dao.getTracksByPlaylist(rock).isEmpty());
	}

	/**
	 * Builds a track whose id is the media id, with artist Ann, album id 3 and a path made from
	 * the title.
	 */
	static Track track(int mediaId, String title) {
		Track track = new Track();
		track.setId(mediaId);
		track.setTitle(title);
		track.setArtist("Ann");
		track.setPath("/music/" + title + ".mp3");
		track.setAlbumId(3);
		return track;
	}
}
