// Stand-in for EpMedia's TrackUtils (package Jni, shrunk name a_2): picks a track of a MediaExtractor by its MIME type.
package Jni;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public class a_2 {
    /** selectVideoTrack: the index of the first video track, or -1. */
    public static int a(MediaExtractor extractor) {
        return track(extractor, "video/");
    }

    /** selectAudioTrack: the index of the first audio track, or -1. */
    public static int b(MediaExtractor extractor) {
        return track(extractor, "audio/");
    }

    private static int track(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) return i;
        }
        return -1;
    }
}
