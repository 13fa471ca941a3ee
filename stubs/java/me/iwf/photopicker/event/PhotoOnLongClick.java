/* Stand-in for the PhotoPicker library (me.iwf.photopicker, not served by Maven Central): only what this app calls. */
package me.iwf.photopicker.event;

/** Told which entry of the long-click menu was chosen (its position) for the photo at url. */
public interface PhotoOnLongClick {
    void sendOnLongClick(int position, String url);
}
