/*
 * Runs the app end to end. Two tracks go into the test MediaProvider, MainActivity lists them and
 * shows an Airpush ad, and a tap starts PlayerActivity. Its buttons, pause and teardown are then
 * checked against Robolectric's MediaPlayer shadow.
 */
package com.ixvedor.free.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ads.holder.AdHolder;
import com.ads.manager.AdManager;
import com.ads.manager.AdsTest;
import com.android.providers.media.MediaProvider;
import com.ixvedor.free.music.constants.DbConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startListsTracksAndPlaysTheTappedOne() {
		// AdManager keeps its state in static fields, so those are cleared before MainActivity
		// calls init.
		AdsTest.reset();
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		// No file exists at these paths. Start.add only writes the library row and tells
		// ShadowMediaPlayer about the path.
		Start.add(new File("/music/Ann/Blue/Sky.mp3"));
		Start.add(new File("/music/Bob/Red/Fire.mp3"));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(2, AdManager.providers.size());
		// One Airpush display, from MainActivity's showWithFallback.
		assertEquals(1, AdHolder.airpush.shown);
		ListView lstTracks = (ListView) main.findViewById(R.id.lstTracks);
		assertEquals(2, lstTracks.getCount());
		// Each row reads as title, a dash, then artist.
		assertEquals("Sky - Ann", Start.row(lstTracks, 0));
		assertEquals("Fire - Bob", Start.row(lstTracks, 1));

		// Taps position 1, Fire by Bob. The view argument can be null because no row view is
		// needed.
		lstTracks.performItemClick(null, 1, 0);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getParcelableArrayListExtra(DbConstants.EXTRA_TRACKS).size());
		assertEquals(1, intent.getIntExtra(DbConstants.EXTRA_POSITION, 0));

		ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent);
		PlayerActivity player = controller.setup().get();
		assertPlaying(player, "Fire", "Bob", "/music/Bob/Red/Fire.mp3");
		// From position 1 of 2, next gives (2+2)%2 = 0, which wraps to Sky.
		player.findViewById(R.id.btnNext).performClick();
		assertPlaying(player, "Sky", "Ann", "/music/Ann/Blue/Sky.mp3");
		player.findViewById(R.id.btnPrevious).performClick();
		assertPlaying(player, "Fire", "Bob", "/music/Bob/Red/Fire.mp3");
		// The player was playing, so this click pauses it.
		player.findViewById(R.id.btnPlay).performClick();
		assertFalse(player.player.isPlaying());

		controller.destroy();
		// destroy runs onDestroy, whose release puts the shadow player in END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.player).getState());
	}

	static void assertPlaying(PlayerActivity player, String title, String artist, String path) {
		assertEquals(title, player.txtTitle.getText().toString());
		assertEquals(artist, player.txtArtist.getText().toString());
		// ShadowMediaPlayer compares sources as DataSource values, so the path is wrapped the same
		// way Start.add registered it.
		assertEquals(DataSource.toDataSource(path), shadowOf(player.player).getDataSource());
		assertTrue(player.player.isPlaying());
	}
}
