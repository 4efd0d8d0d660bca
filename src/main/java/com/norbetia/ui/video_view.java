/*
 * Plays the video at VideoView.VIDEO_URL with playback controls and hides the loading layout once
 * the player is prepared.
 */
package com.norbetia.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

public class video_view extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);
		final View layoutLoading = findViewById(R.id.layoutLoading);
		android.widget.VideoView myVideoView = (android.widget.VideoView) findViewById(R.id.videoView1);
		MediaController mediaController = new MediaController(this);
		// The controller drives this view and the view hosts the controller, so each must be
		// linked to the other.
		mediaController.setMediaPlayer(myVideoView);
		myVideoView.setMediaController(mediaController);
		myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				layoutLoading.setVisibility(View.GONE);
			}
		});
		myVideoView.setVideoURI(Uri.parse(VideoView.VIDEO_URL));
		myVideoView.requestFocus();
		// Called before preparation ends; VideoView holds the request and starts playback once
		// prepared.
		myVideoView.start();
	}
}
