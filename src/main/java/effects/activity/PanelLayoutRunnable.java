/*
 * UI-thread job that fits the content frame to the bitmap, puts the GPUImageView in it showing
 * currentBitmap, and hands it to the panel; it does nothing when the activity is finishing or has
 * no bitmap.
 */
package effects.activity;

import android.widget.RelativeLayout;

import com.garrivel.photoeditor.helpers.UiUtils;

class PanelLayoutRunnable implements Runnable {
    final EffectActivity activity;

    PanelLayoutRunnable(EffectActivity effectActivity) {
        this.activity = effectActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && activity.currentBitmap != null) {
            int layoutWidth = UiUtils.screenWidth;
            // Available height is the screen height less 120 dp and a quarter of the screen; on a
            // 1080 by 1920 screen where 120 dp is 360 px that is 1920 - (360 + 480) = 1080. A 2000
            // by 1000 bitmap then keeps width 1080 and gets height 540; a 1000 by 2000 bitmap
            // keeps height 1080 and gets width 540.
            int layoutHeight = UiUtils.screenHeight - (UiUtils.dpToPx(activity, 120) + UiUtils.screenHeight / 4);
            int width = activity.currentBitmap.getWidth();
            int height = activity.currentBitmap.getHeight();
            // shrink the content area to the bitmap's aspect ratio
            if (width >= height) {
                layoutHeight = (int) ((float) layoutWidth * ((float) height * 1.0 / (float) width));
            } else {
                layoutWidth = (int) ((float) layoutHeight * ((float) width * 1.0 / (float) height));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            layoutParams.addRule(13);
            activity.contentLayout.setLayoutParams(layoutParams);
            activity.contentLayout.removeAllViews();
            activity.contentLayout.addView(activity.gpuImageView);
            activity.gpuImageView.setImage(activity.currentBitmap);
            activity.panel.attachGPUImage(activity, activity.gpuImageView);
        }
    }
}
