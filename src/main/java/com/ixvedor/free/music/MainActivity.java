/*
 * Opens the app: it lists the media library's tracks from TrackDao in lstTracks, then asks
 * AdManager to show an ad. init has to come before showWithFallback, because the close path in
 * AdCloseHandler reads the context that init stores.
 */
package com.ixvedor.free.music;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.ads.manager.AdManager;
import com.ixvedor.free.music.db.TrackDao;
import com.ixvedor.free.music.utils.MediaUtils;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ListView lstTracks = (ListView) findViewById(R.id.lstTracks);

		AdManager.init(this);
		MediaUtils.showTrackList(this, new TrackDao(this).getMediaTracks(), lstTracks,
				getSupportFragmentManager());
		AdManager.showWithFallback(this, true);
	}
}
