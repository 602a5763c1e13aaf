/*
 * Plain data holder for one album: numeric id, name, artist and album art string. AlbumDao returns
 * it, and LibraryTest reads it back; it has no logic.
 */
package com.ixvedor.free.music.models;

public class Album {
	private int id;
	private String name;
	private String artist;
	private String albumArt;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getAlbumArt() {
		return albumArt;
	}

	public void setAlbumArt(String albumArt) {
		this.albumArt = albumArt;
	}
}
