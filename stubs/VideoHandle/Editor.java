// Stand-in for EpMedia's EpEditor: editing is not rebuilt; each call copies its input to the output, then reports success.
package VideoHandle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The calls report progress 1 and success, or failure if the copy fails, before they return. */
public class Editor {
    public static class OutputOption {
        final String path;

        public OutputOption(String path) {
            this.path = path;
        }
    }

    public static void exec(Video video, OutputOption output, EditorListener listener) {
        copy(video.path, output.path, listener);
    }

    /** Scales the video to width x height; durationMicros is its length. */
    public static void compress(String input, long durationMicros, int width, int height, String output, EditorListener listener) {
        copy(input, output, listener);
    }

    /** Runs an ffmpeg command: its first input goes to its last word, the output path. */
    public static void execCmd(CmdList cmd, long durationMicros, EditorListener listener) {
        int input = cmd.indexOf("-i") + 1;
        copy(input > 0 && input < cmd.size() ? cmd.get(input) : null, cmd.get(cmd.size() - 1), listener);
    }

    private static void copy(String input, String output, EditorListener listener) {
        if (input == null) {
            listener.onFailure();
            return;
        }
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess();
    }
}
