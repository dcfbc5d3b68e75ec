package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for GPUImage's GPUImageView: with no GL surface here, it shows the image in a plain
 * ImageView.
 */
public class GPUImageView extends ImageView {

    public GPUImageView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bitmap) {
        // Unfiltered here, unlike GPUImage's view.
        setImageBitmap(bitmap);
    }
}
