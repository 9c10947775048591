// Stand-in for EpMedia's EpVideo: a video file and the part of it to keep.
package VideoHandle;

public class Video {
    final String path;

    public Video(String path) {
        this.path = path;
    }

    /** Keeps durationS seconds from startS; the stand-in editor does not cut. */
    public Video clip(float startS, float durationS) {
        return this;
    }
}
