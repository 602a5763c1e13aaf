/*
 * Plays the track list handed over in the intent, starting at the given position. The previous and
 * next buttons wrap around, and the play button toggles pause. One MediaPlayer serves every track:
 * play resets it and loads the next file, and onDestroy releases it. The list must hold at least
 * one track, because play divides by its size.
 */
package com.ixvedor.free.music;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvedor.free.music.constants.DbConstants;
import com.ixvedor.free.music.models.Track;

import java.io.IOException;
import java.util.ArrayList;

public class PlayerActivity extends Activity {
	ArrayList<Track> tracks;
	int position;
	MediaPlayer player = new MediaPlayer();
	TextView txtTitle;
	TextView txtArtist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtArtist = (TextView) findViewById(R.id.txtArtist);
		tracks = getIntent().getParcelableArrayListExtra(DbConstants.EXTRA_TRACKS);

		findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play(position - 1);
			}
		});
		findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
			}
		});
		findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				play(position + 1);
			}
		});
		// When the position extra is missing, playback starts at the first track.
		play(getIntent().getIntExtra(DbConstants.EXTRA_POSITION, 0));
	}

	/**
	 * Wraps around at both ends of the list.
	 */
	void play(int index) {
		// Adding the size first keeps the result non-negative. With 2 tracks, index -1 gives
		// (-1+2)%2 = 1 and index 2 gives 4%2 = 0. Steps of one from a valid position therefore
		// always stay in range.
		position = (index + tracks.size()) % tracks.size();
		Track track = tracks.get(position);
		txtTitle.setText(track.getTitle());
		txtArtist.setText(track.getArtist());
		try {
			// reset puts the player back in its idle state, the only state in which setDataSource
			// is allowed, whatever state the previous track left it in.
			player.reset();
			player.setDataSource(track.getPath());
			// prepare reads the file before it returns. If any step throws IOException, the new
			// title and artist still show, but nothing plays.
			player.prepare();
			player.start();
		} catch (IOException e) {
			Log.e("PLAYER", "Cannot play " + track.getPath(), e);
		}
	}

	@Override
	protected void onDestroy() {
		player.release();
		super.onDestroy();
	}
}
