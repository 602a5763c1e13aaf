/*
 * Turns each Track into a list row that shows its title and artist, built from the layout id given
 * to the constructor.
 */
package com.ixvedor.free.music.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvedor.free.music.R;
import com.ixvedor.free.music.models.Track;

import java.util.ArrayList;

public class TrackAdapter extends ArrayAdapter<Track> {
	/**
	 * Kept so getView can inflate the same layout the superclass was given. That layout must
	 * contain the TextViews txtTitle and txtArtist.
	 */
	int resource;

	public TrackAdapter(Context context, int resource, ArrayList<Track> tracks,
			FragmentManager fgMgr) {
		super(context, resource, tracks);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is refilled rather than inflated again. inflate gets attachToRoot false
		// because the ListView adds the row itself.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		Track track = getItem(position);
		((TextView) view.findViewById(R.id.txtTitle)).setText(track.getTitle());
		((TextView) view.findViewById(R.id.txtArtist)).setText(track.getArtist());
		return view;
	}
}
