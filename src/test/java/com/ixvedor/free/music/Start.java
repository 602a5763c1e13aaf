/*
 * addAll walks the folder depth first in sorted name order and hands each audio file to add.
 * AppTest and LibraryTest also call add to register single files. row reads a row's text through
 * the list's adapter, as AppTest does.
 */
package com.ixvedor.free.music;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.ixvedor.free.music.db.TrackDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/**
 * The start: mvn -q test -Dtest=Start -Dmusic=FOLDER. Under Robolectric, fills the media library
 * stand-in with the audio files under FOLDER, opens MainActivity, prints the rows of its list, taps
 * the first one and prints what the player shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// The music property must name an existing folder. With no property, File's constructor
		// throws NullPointerException; for a path that is not a folder, listFiles returns null and
		// the sort throws.
		addAll(new File(System.getProperty("music")));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView lstTracks = (ListView) main.findViewById(R.id.lstTracks);
		for (int i = 0; i < lstTracks.getCount(); i++) {
			System.out.println(row(lstTracks, i));
		}
		// Taps row 0. The click starts PlayerActivity, whose intent is then taken from the
		// application shadow.
		lstTracks.performItemClick(null, 0, 0);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		System.out.println("Player: " + player.txtTitle.getText() + " - " + player.txtArtist.getText()
				+ (player.player.isPlaying() ? ", playing" : ", not playing"));
	}

	static void addAll(File folder) {
		File[] files = folder.listFiles();
		// listFiles gives no set order, so sorting keeps the rows, and the track tapped first, the
		// same on every run.
		Arrays.sort(files);
		for (File file : files) {
			if (file.isDirectory()) {
				addAll(file);
			} else if (file.getName().matches("(?i).+\\.(mp3|ogg|wav|flac|m4a|aac)")) {
				add(file);
			}
		}
	}

	/**
	 * Adds the file to the media library: title from its name, album from its folder, artist from
	 * the folder above. Robolectric's MediaPlayer is told of the file as the device's decoder would
	 * know it.
	 */
	static void add(File file) {
		ContentValues values = new ContentValues();
		values.put(Media.DATA, file.getAbsolutePath());
		// Only the last extension is cut, so Sky.live.mp3 becomes Sky.live.
		values.put(Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
		values.put(Media.ALBUM, file.getParentFile().getName());
		// For /music/Ann/Blue/Sky.mp3, the album is Blue and the artist is Ann.
		values.put(Media.ARTIST, file.getParentFile().getParentFile().getName());
		new TrackDao(RuntimeEnvironment.getApplication()).insertMedia(Media.EXTERNAL_CONTENT_URI, values);
		// Without this entry, ShadowMediaPlayer rejects the path in setDataSource. Each file is
		// registered as lasting 180000 ms and preparing with no delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(180000, 0));
	}

	/**
	 * The text that row i of the list shows.
	 */
	static String row(ListView list, int i) {
		// Passing a null convertView always inflates a fresh row, so the text does not depend on
		// the ListView having laid out its children.
		View view = list.getAdapter().getView(i, null, list);
		return ((TextView) view.findViewById(R.id.txtTitle)).getText() + " - "
				+ ((TextView) view.findViewById(R.id.txtArtist)).getText();
	}
}
