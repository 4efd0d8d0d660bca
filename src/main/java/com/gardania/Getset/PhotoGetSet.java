package com.gardania.Getset;

/**
 * Holds one photo record: an id, thumbnail and original image bytes, like and unlike counts, a
 * status, and one comment together with the user who wrote it.
 */
public class PhotoGetSet {
	private int id;
	private byte[] thumb;
	/**
	 * The original bytes can be set but have no getter here; readers only get the thumbnail.
	 */
	private byte[] original;
	/**
	 * Both counts are plain ints, and no lower bound is checked.
	 */
	private int like;
	private int unlike;
	private String status;
	private String comment;
	private String comment_user;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public byte[] getThumb() {
		return thumb;
	}

	public void setThumb(byte[] thumb) {
		this.thumb = thumb;
	}

	public void setOriginal(byte[] original) {
		this.original = original;
	}

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public int getUnlike() {
		return unlike;
	}

	public void setUnlike(int unlike) {
		this.unlike = unlike;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment_user() {
		return comment_user;
	}

	public void setComment_user(String comment_user) {
		this.comment_user = comment_user;
	}
}
