/*
 * Holds one album record: three ids, a name and cover image bytes; only the name and cover can be
 * read back, and the ids are set-only.
 */
package com.gardania.Getset;

public class AlbumGetSet {
	private int aid;
	private String fid;
	private int uid;
	private String name;
	private byte[] cover;

	public void setAid(int aid) {
		this.aid = aid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte[] getCover() {
		return cover;
	}

	public void setCover(byte[] cover) {
		this.cover = cover;
	}
}
