/* Stand-in for the PhotoPicker library (me.iwf.photopicker, not served by Maven Central): only what this app calls. */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens PhotoPagerActivity on a list of photos for a result: the photos left after deletions come
 * back under PhotoPicker.KEY_SELECTED_PHOTOS with request code REQUEST_CODE. The activity must be
 * declared in the manifest.
 */
public class PhotoPreview {

    public static final int REQUEST_CODE = 666;

    static final String EXTRA_PHOTOS = "photos";
    static final String EXTRA_CURRENT_ITEM = "current_item";
    static final String EXTRA_SHOW_DELETE = "show_delete";
    static final String EXTRA_SHOW_TOOLBAR = "show_toolbar";
    static final String EXTRA_LONG_CLICK_ITEMS = "long_click_items";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private final Intent intent = new Intent();

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photoPaths) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            return this;
        }

        public PhotoPreviewBuilder setShowToolbar(boolean showToolbar) {
            intent.putExtra(EXTRA_SHOW_TOOLBAR, showToolbar);
            return this;
        }

        /** Entries of the menu a long press on a photo opens; the choice goes to PhotoOnLongClickManager's listener. */
        public PhotoPreviewBuilder setOnLongClickListData(ArrayList<String> items) {
            intent.putStringArrayListExtra(EXTRA_LONG_CLICK_ITEMS, items);
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, PhotoPagerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
