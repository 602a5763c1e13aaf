/*
 * Static helpers for time display, seek-position arithmetic and actions on a single track.
 * setAsRingtone rewrites the track's media-store row and makes it the default ringtone.
 * deleteTrack removes the track from the media store and from every playlist, then deletes its
 * file. showTrackList binds tracks to a ListView and opens the player at the tapped item.
 */
package com.ixvedor.free.music.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvedor.free.music.PlayerActivity;
import com.ixvedor.free.music.R;
import com.ixvedor.free.music.adapters.TrackAdapter;
import com.ixvedor.free.music.constants.DbConstants;
import com.ixvedor.free.music.db.TrackDao;
import com.ixvedor.free.music.models.Track;

import java.io.File;
import java.util.ArrayList;

public class MediaUtils {
	
	// Formats milliseconds as [h:]m:ss
	public static String formatDuration(long milliseconds) {
		// Example: 3,725,000 ms gives hour 1, minute 2 and second 5, shown as "1:2:05". Minutes
		// are never zero-padded, and the hour part appears only when it is above zero.
		final int hour = (int) (milliseconds / (60*60*1000));
		int minute = (int) (milliseconds % (60 * 60 * 1000)) / (60*1000);
		int second = (int) (milliseconds % (60 * 60 * 1000) % (60*1000) / 1000);
		String hourText = "";

		if (hour > 0) {
			hourText = hour + ":";
		}
		String secondText = second < 10 ? "0" + second : "" + second;
		return (hourText + minute + ":" + secondText);
	}
	
	public static int calculatePercent(long position, long duration) {
		Double percentage = 0.00;
		// Both values are cut to whole seconds before dividing; position 90,500 and duration
		// 180,900 give 90 / 180 * 100 = 50. If the duration is under one second, the division is
		// by zero in double arithmetic: a positive position gives infinity, which intValue turns
		// into Integer.MAX_VALUE, and a zero position gives NaN, which becomes 0.
		percentage = ((double) (int) (position / 1000) / (double) (int) (duration /1000)) * 100;
		return percentage.intValue(); 
	}
	
	/**
	 * Works in whole seconds, so the result is always a multiple of 1000. For example, 50 percent
	 * of 181,500 ms uses 181 seconds, and 90.5 truncates to 90, giving 90,000 ms.
	 */
	public static int percentToMillis(int percent, int duration) {
		int currentTrackPosition = 0;
		int seconds = duration/1000;
		currentTrackPosition = (int) (seconds * (percent / 100.0));
		currentTrackPosition = currentTrackPosition * 1000;
		return currentTrackPosition;
	}

	/**
	 * Acts only if the track's file exists. It deletes any media-store row with the same path,
	 * inserts a new row flagged as ringtone only, and makes the returned uri the default ringtone.
	 * The toast duration is parsed from a numeric string resource.
	 */
	public static void setAsRingtone(int trackPosition, Track current,Context context) {
		File source = new File(current.getPath());
		if (source.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns._ID, current.getId());
			values.put(MediaStore.MediaColumns.DATA, current.getPath());
			values.put(MediaStore.MediaColumns.TITLE, current.getTitle());
			values.put(MediaStore.MediaColumns.SIZE, current.getSize());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
			values.put(MediaStore.Audio.Media.ARTIST, current.getArtist());
			values.put(MediaStore.Audio.Media.DURATION, current.getDuration());
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(current.getPath());
			TrackDao dao = new TrackDao(context);
			dao.deleteMedia(uri,
					MediaStore.MediaColumns.DATA + "=" + DatabaseUtils.sqlEscapeString(current.getPath()));
			Uri newUri = dao.insertMedia(uri, values);

			RingtoneManager.setActualDefaultRingtoneUri(context,
					RingtoneManager.TYPE_RINGTONE, newUri);
			
			Toast.makeText(context, current.getTitle() + " " + context.getResources().getString(R.string.track_has_been_set_as_ringtone_msg), 
					Integer.parseInt(context.getResources().getString(R.string.toast_time_out))).show();
		}else{
			Toast.makeText(context, context.getResources().getString(R.string.track_cannot_been_set_as_ringtone_msg), 
					Integer.parseInt(context.getResources().getString(R.string.toast_time_out))).show();
		}
	}

	/**
	 * Deletes the media-store row by id, then the track's playlist entries through a TrackDao
	 * opened and closed around that call, then the file. The result reflects only whether the file
	 * deletion succeeded.
	 */
	public static Boolean deleteTrack(Context context, Track track) {
		ContentResolver contentResolver = context.getContentResolver();
		File file = new File(track.getPath());
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(track.getPath());
		String WHERE = MediaStore.Audio.Media._ID + "='"+ track.getId() + "'";
		
		contentResolver.delete(uri, WHERE, null);
		TrackDao dao = new TrackDao(context);
		dao.open();
		dao.deletePlaylistTrack(track.getId());
		dao.close();
		return file.delete();
	}

	/**
	 * An empty list leaves the ListView untouched. A tap passes the full list and the tapped
	 * position to PlayerActivity as extras. FLAG_ACTIVITY_NEW_TASK is required because the
	 * activity is started from the application context rather than from an Activity.
	 */
	public static void showTrackList(final Context context,
			final ArrayList<Track> tracks, ListView lstTracks,
			FragmentManager fgMgr) {
		if(!tracks.isEmpty()){
			TrackAdapter adapter = new TrackAdapter(context,R.layout.track_item_layout, tracks, fgMgr);
			lstTracks.setAdapter(adapter);
			lstTracks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@SuppressLint("InlinedApi")
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList(DbConstants.EXTRA_TRACKS, tracks);
					bundle.putInt(DbConstants.EXTRA_POSITION, position);
					Intent intent = new Intent(context,PlayerActivity.class);
					intent.putExtras(bundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					context.getApplicationContext().startActivity(intent);
				}
			});
		}
	}
}
