// Stand-in for EpMedia's OnEditorListener.
package VideoHandle;

public interface EditorListener {
    void onSuccess();

    void onFailure();

    /** progress from 0 to 1. */
    void onProgress(float progress);
}
