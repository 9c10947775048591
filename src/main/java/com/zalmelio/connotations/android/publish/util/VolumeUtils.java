package com.zalmelio.connotations.android.publish.util;

import android.media.MediaPlayer;
import android.widget.VideoView;

import java.lang.reflect.Field;

public class VolumeUtils {

    /**
     * Sets the playback volume (0 to 1) of a VideoView. VideoView keeps its MediaPlayer private, so
     * it is read by reflection; before a source is set there is none and nothing changes.
     */
    public static void setVolume(float volume, VideoView videoView) {
        try {
            Field field = VideoView.class.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer player = (MediaPlayer) field.get(videoView);
            if (player != null) {
                player.setVolume(volume, volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
