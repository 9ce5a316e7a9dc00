/*
 * Plays a video in a VideoView with a MediaController, under a toolbar and themed with a passed
 * color. onCreate inflates the layout, reads the video path, sets up the toolbar, gives
 * VideoController this view and the color and asks it to show the video. Each onResume asks the
 * controller to prepare the video, and the prepared listener stores the MediaPlayer and starts
 * playback through the controller. That stored player is used by the playback-state saving in
 * onPause, by release in onDestroy and by the play and pause calls.
 */
package com.zenvemex.iycp.presentation.create_image;

import androidx.core.content.ContextCompat;

import app.android.AndroidEnvironment;

import app.binding.VideoPlayerBinding;

import app.model3.FormField;
import app.model3.ItemParcel;

import app.ui2.ActivityExtrasHelper;

import app.ui3.ToolbarController;

import com.zenvemex.iycp.R;
import upload.UploadViewImpl;

import app.util2.ActivityParam;

import app.util3.ColorUtils;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.widget.Toolbar;

public class VideoViewActivity extends VideoViewActivityBase implements VideoController.VideoView2 {
    ToolbarController toolbarHelper;
    VideoController presenter;
    AndroidEnvironment resources;
    ActivityExtrasHelper preferences;
    UploadViewImpl animationHelper;
    private VideoPlayerBinding binding;
    private MediaController mediaController;
    private MediaPlayer mediaPlayer;
    private String videoPath;
    private FormField pendingParams;

    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Shows the controls again when playback ends.
            VideoViewActivity.this.mediaController.show();
        }
    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer vmp) {
            // Stored so that onPause, onDestroy, startPlayback and pausePlayback can act on the
            // prepared player.
            VideoViewActivity.this.mediaPlayer = vmp;
            VideoViewActivity.this.presenter.startPlayback();
        }
    }

    private void readParams() {
        this.pendingParams = ((ItemParcel) this.preferences.getParcelableExtra2(ActivityParam.ACTIVITY_PARAM_3.name())).getItem();
        // setView comes before the other presenter calls so the presenter has a view for any
        // callback. The color falls back to the indicator color resource when ACTIVITY_PARAM_2 is
        // missing.
        this.presenter.setView(this);
        this.presenter.setStartPosition(this.preferences.getIntExtra2(ActivityParam.ACTIVITY_PARAM_2.name(), ContextCompat.getColor(this, R.color.prescription_presenter_indicator)));
        this.presenter.showVideo();
    }

    private void initMediaController() {
        this.mediaController = new MediaController(this);
        // Read from ACTIVITY_PARAM_1; loadVideo passes it to the presenter on every resume.
        this.videoPath = getIntent().getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name());
    }

    private void setupToolbar() {
        this.toolbarHelper.attachToolbar((Toolbar) findViewById(R.id.meta_section_view));
        this.toolbarHelper.setTitle(this.resources.getString(R.string.toolbar_helper_3));
    }

    private void loadVideo() {
        // On the first resume mediaPlayer is still null, because onPrepared has not run yet.
        this.presenter.prepareVideo(this.mediaPlayer, this.videoPath);
    }

    private void bindListeners() {
        this.binding.videoView.setOnPreparedListener(new PreparedListener());
        this.binding.videoView.setOnCompletionListener(new CompletionListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes first because the later steps, and any presenter callback they trigger,
        // reach views through binding or findViewById.
        this.binding = VideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initMediaController();
        setupToolbar();
        readParams();
        bindListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        this.presenter.goBack();
        return true;
    }

    @Override
    public void seekTo(int position) {
        this.binding.videoView.seekTo(position);
    }

    @Override
    protected void onDestroy() {
        // The player is only set once the video has been prepared
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public void playVideo(Uri uri) {
        this.binding.videoView.setVisibility(View.VISIBLE);
        // The controller is attached after the URI is set and anchored to the video view so that
        // it appears over it.
        this.binding.videoView.setVideoURI(uri);
        this.binding.videoView.setMediaController(this.mediaController);
        this.mediaController.setAnchorView(this.binding.videoView);
    }

    @Override
    protected void onPause() {
        // Runs before super; mediaPlayer is still null if preparation has not finished.
        this.presenter.savePlaybackState(this.mediaPlayer);
        this.animationHelper.release();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVideo();
        if (this.pendingParams != null) {
            this.animationHelper.showSimpleUpload(this, this.pendingParams);
        }
    }

    /**
     * Colors only the system bars, whereas applyColors also colors the toolbar.
     */
    @Override
    public void setPosition(int color) {
        ColorUtils.setStatusAndNavigationBarColor(this, color);
    }

    @Override
    public void startPlayback() {
        // Needs onPrepared to have stored the player, because mediaPlayer is null until then.
        this.mediaPlayer.start();
    }

    @Override
    public void applyColors(int colorPrimary, int colorPrimaryDark) {
        ColorUtils.setStatusAndNavigationBarColor(this, colorPrimary);
        this.toolbarHelper.setColors(colorPrimary, colorPrimaryDark);
    }

    @Override
    public void pausePlayback() {
        this.mediaPlayer.pause();
    }
}
