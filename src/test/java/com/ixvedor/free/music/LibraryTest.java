/*
 * Checks the DAOs and MediaUtils against the test MediaProvider. Before each test it is filled
 * with three empty files in a temporary folder: Sky and Sea in album Blue by Ann, and Fire in
 * album Red by Bob. The tests cover reads and searches, setting a ringtone, a delete that also
 * clears playlist rows and the file, and duration arithmetic.
 */
package com.ixvedor.free.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Context;
import android.media.RingtoneManager;
import android.provider.MediaStore.Audio.Media;

import com.android.providers.media.MediaProvider;
import com.ixvedor.free.music.db.AlbumDao;
import com.ixvedor.free.music.db.ArtistDao;
import com.ixvedor.free.music.db.PlaylistDao;
import com.ixvedor.free.music.db.TrackDao;
import com.ixvedor.free.music.models.Album;
import com.ixvedor.free.music.models.Track;
import com.ixvedor.free.music.utils.MediaUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Context context = RuntimeEnvironment.getApplication();
	TrackDao tracks = new TrackDao(context);

	@Before
	public void addTracks() throws Exception {
		// Each registration creates a new provider whose onCreate makes a new in-memory table.
		// Every test therefore starts with only these three rows.
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		for (String path : new String[] { "Ann/Blue/Sky.mp3", "Ann/Blue/Sea.mp3", "Bob/Red/Fire.mp3" }) {
			File file = new File(folder.getRoot(), path);
			// The files exist on disk because deleteTrack is checked to remove the file. The
			// ringtone test also expects success for an existing path and failure for a missing
			// one.
			file.getParentFile().mkdirs();
			file.createNewFile();
			Start.add(file);
		}
	}

	@Test
	public void readsSearchesAndDeletesTracks() {
		assertEquals(3, tracks.getMediaTracks().size());
		// "S" matches Sky and Sea but not Fire, and Sky comes back first.
		ArrayList<Track> found = tracks.searchTracks("S");
		assertEquals(2, found.size());
		Track sky = found.get(0);
		assertEquals("Ann", sky.getArtist());
		assertEquals(new File(folder.getRoot(), "Ann/Blue/Sky.mp3").getPath(), sky.getPath());
		// Sky and Sea share the album name Blue, so the provider gave them one album id.
		assertEquals(2, tracks.getTracksByAlbum(sky.getAlbumId()).size());
		int bob = new ArtistDao(context).searchArtists("Bob").get(0).getId();
		assertEquals("Fire", tracks.getTracksByArtist(bob).get(0).getTitle());
		assertTrue(tracks.searchTracks("Rain").isEmpty());

		// deleteMedia returns the number of rows removed, here the single Fire row.
		assertEquals(1, tracks.deleteMedia(Media.EXTERNAL_CONTENT_URI, Media.TITLE + "='Fire'"));
		assertEquals(2, tracks.getMediaTracks().size());
	}

	@Test
	public void readsAlbumsAndArtists() {
		AlbumDao albums = new AlbumDao(context);
		// The two distinct album names, Blue and Red, give two albums, and "Re" matches only Red.
		assertEquals(2, albums.getAlbums().size());
		Album red = albums.searchAlbums("Re").get(0);
		assertEquals("Bob", red.getArtist());
		assertEquals("Red", albums.getAlbumById(red.getId()).get(0).getName());
		assertTrue(albums.searchAlbums("Green").isEmpty());

		ArtistDao artists = new ArtistDao(context);
		assertEquals(2, artists.getArtists().size());
		// "n" matches Ann but not Bob, and "Cy" matches no artist.
		assertEquals("Ann", artists.searchArtists("n").get(0).getName());
		assertTrue(artists.searchArtists("Cy").isEmpty());
	}

	@Test
	public void setsATrackAsTheRingtone() {
		Track sea = tracks.searchTracks("Sea").get(0);
		MediaUtils.setAsRingtone(0, sea, context);
		assertEquals("Sea has been set as ringtone", ShadowToast.getTextOfLatestToast());
		// The expected ringtone URI is the track's library id appended to the content URI for its
		// path.
		assertEquals(ContentUris.withAppendedId(Media.getContentUriForPath(sea.getPath()), sea.getId()),
				RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE));
		// Setting the ringtone leaves the track count at three.
		assertEquals(3, tracks.getMediaTracks().size());

		// A path with no file behind it makes setAsRingtone report failure.
		sea.setPath(new File(folder.getRoot(), "missing.mp3").getPath());
		MediaUtils.setAsRingtone(0, sea, context);
		assertEquals("The track cannot be set as ringtone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deletesATrackWithItsPlaylistRowsAndFile() {
		Track sky = tracks.searchTracks("Sky").get(0);
		int mix = new PlaylistDao(context).addPlaylist("Mix");
		// insertTrack is only called after open(), both here and in PlaylistTest.
		tracks.open();
		tracks.insertTrack(sky, mix);

		// One call removes the library row, the Mix playlist row and the file, each checked in
		// turn below.
		assertTrue(MediaUtils.deleteTrack(context, sky));
		assertTrue(tracks.searchTracks("Sky").isEmpty());
		assertEquals(2, tracks.getMediaTracks().size());
		assertTrue(tracks.getTracksByPlaylist(mix).isEmpty());
		assertFalse(new File(sky.getPath()).exists());
	}

	@Test
	public void convertsTimes() {
		// 125000 ms is 125 s, shown as 2:05. 3609000 ms is 1 h 0 min 9 s, shown as 1:0:09: seconds
		// are padded to two digits, minutes are not.
		assertEquals("2:05", MediaUtils.formatDuration(125000));
		assertEquals("1:0:09", MediaUtils.formatDuration(3609000));
		// 90500/180900 is about 50.03 percent, and the result is the whole number 50.
		assertEquals(50, MediaUtils.calculatePercent(90500, 180900));
		// Half of 181500 is 90750, yet 90000 is expected, so the result comes out in whole
		// seconds.
		assertEquals(90000, MediaUtils.percentToMillis(50, 181500));
	}
}
