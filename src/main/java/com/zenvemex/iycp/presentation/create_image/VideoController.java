/*
 * Plays a local video through a VideoView2: prepareVideo starts playback from a file path when no
 * MediaPlayer exists yet, and otherwise seeks the existing player to the position saved by
 * savePlaybackState. The view comes in through setView and must be present before any playback
 * call, and the value given to setStartPosition reaches the view only when showVideo runs.
 */
package com.zenvemex.iycp.presentation.create_image;

import app.events.ResourceProvider;
import app.login.BaseView;
import app.login.ProgressView;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

public class VideoController {

    private final ResourceProvider resources;
    private final ProgressView navigator;

    private VideoView2 view;
    /**
     * Position saved on pause; it starts at 0, so a resume with nothing saved seeks to the
     * beginning.
     */
    private int currentPosition = 0;
    private int startPosition;

    public VideoController(ResourceProvider resources, ProgressView navigator) {
        this.resources = resources;
        this.navigator = navigator;
    }

    /**
     * A null player means nothing is playing yet, so the file is turned into a Uri and started;
     * otherwise playback resumes at currentPosition.
     */
    void prepareVideo(MediaPlayer mediaPlayer, String videoPath) {
        if (mediaPlayer == null) {
            Uri uri = Uri.fromFile(new File(videoPath));
            view.playVideo(uri);
        } else {
            view.seekTo(currentPosition);
        }
    }

    public void goBack() {
        navigator.navigateBack();
    }

    /**
     * Does nothing without a player; the position is stored before pausing so that a later
     * prepareVideo can seek back to it.
     */
    public void savePlaybackState(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            currentPosition = mediaPlayer.getCurrentPosition();
            view.pausePlayback();
        }
    }

    public void setStartPosition(int position) {
        startPosition = position;
    }

    void setView(VideoView2 videoPlayer) {
        this.view = videoPlayer;
    }

    void startPlayback() {
        view.startPlayback();
    }

    public void showVideo() {
        view.setPosition(startPosition);
        view.applyColors(startPosition, -1);
    }

    public interface VideoView2 extends BaseView {

        void startPlayback();

        void seekTo(int currentPosition);

        void pausePlayback();

        void setPosition(int startPosition);

        void playVideo(Uri uri);
    }
}
