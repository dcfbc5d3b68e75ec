package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the cropper's view: it shows the picture being cropped.
 */
public class CropImageView extends ImageView {
    /**
     * A plain ImageView with no crop overlay; the library's view is a FrameLayout.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum ScaleType {
        FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
    }

    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /**
         * The cropped picture's file.
         */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
