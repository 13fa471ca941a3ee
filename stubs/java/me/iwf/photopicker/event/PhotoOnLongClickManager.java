/* Stand-in for the PhotoPicker library (me.iwf.photopicker, not served by Maven Central): only what this app calls. */
package me.iwf.photopicker.event;

/** Holds the one listener that the preview screen tells about long-click menu choices. */
public class PhotoOnLongClickManager {

    private static final PhotoOnLongClickManager INSTANCE = new PhotoOnLongClickManager();

    private PhotoOnLongClick listener;

    public static PhotoOnLongClickManager getInstance() {
        return INSTANCE;
    }

    public void setOnLongClickListener(PhotoOnLongClick listener) {
        this.listener = listener;
    }

    public PhotoOnLongClick getOnLongClickListener() {
        return listener;
    }
}
