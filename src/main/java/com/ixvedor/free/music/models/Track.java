/*
 * One audio track as it passes between screens. Parcelable lets a whole ArrayList<Track> travel as
 * an intent extra to PlayerActivity. size and duration have no setters, so only the Parcel
 * constructor fills them here; a Track built with the empty constructor keeps both at zero.
 */
package com.ixvedor.free.music.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Track implements Parcelable {
	private int id;
	private String title;
	private String artist;
	private String path;
	private int albumId;
	private long size;
	private long duration;

	public Track() {
	}

	/**
	 * Must read in exactly the order writeToParcel writes: int, three strings, int, two longs. A
	 * field added on one side must go at the same place on the other.
	 */
	private Track(Parcel in) {
		id = in.readInt();
		title = in.readString();
		artist = in.readString();
		path = in.readString();
		albumId = in.readInt();
		size = in.readLong();
		duration = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(artist);
		dest.writeString(path);
		dest.writeInt(albumId);
		dest.writeLong(size);
		dest.writeLong(duration);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks this field up by the name CREATOR when it rebuilds a Track from a Parcel, so
	 * it must stay public, static and named this way.
	 */
	public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
		@Override
		public Track createFromParcel(Parcel in) {
			return new Track(in);
		}

		@Override
		public Track[] newArray(int size) {
			return new Track[size];
		}
	};

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getAlbumId() {
		return albumId;
	}

	public void setAlbumId(int albumId) {
		this.albumId = albumId;
	}

	public long getSize() {
		return size;
	}

	public long getDuration() {
		return duration;
	}
}
