/*
 * Screen that shows the current image in a GPUImageView, lets the EffectPanel run GPU filters on
 * it, and then saves and shares the result. onCreate loads any image passed by the intent into
 * ImageManager, reads it back into currentBitmap and posts PanelLayoutRunnable to size the frame
 * and attach the panel. A filter runs on a worker thread in FilterApplyRunnable and returns
 * through updateImage on the UI thread. currentBitmap stays as the starting image, used by reset
 * and by ShareImageTask when nothing changed.
 */
package effects.activity;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.activity.BaseActivity;
import com.garrivel.photoeditor.helpers.AdsHelper;

import common.image.ImageManager;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import views.EffectPanel;

import java.io.IOException;
import java.io.InputStream;

public class EffectActivity extends BaseActivity {

    /**
     * Fields without private are read directly by the runnables, listeners and task in this
     * package.
     */
    FrameLayout contentLayout;
    EffectPanel panel;

    GPUImageView gpuImageView;

    Bitmap currentBitmap;
    private ImageButton applyButton;
    private ImageButton backButton;
    private ImageButton resetButton;
    ProgressDialog saveProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.effects_activity);
        AdsHelper.showBanner(this, (LinearLayout) findViewById(R.id.ad_container));
        panel = (EffectPanel) findViewById(R.id.panel_filter_menu);
        gpuImageView = new GPUImageView(this);
        contentLayout = (FrameLayout) findViewById(R.id.rel_content);

        applyButton = (ImageButton) findViewById(R.id.effect_apply);
        applyButton.setOnClickListener(new ApplyClickListener(this));

        backButton = (ImageButton) findViewById(R.id.effect_back);
        backButton.setOnClickListener(new BackClickListener(this));

        resetButton = (ImageButton) findViewById(R.id.effect_reset);
        resetButton.setOnClickListener(new ResetClickListener(this));

        // If opening the intent's stream fails, the error is logged and the editor opens on
        // whatever ImageManager already holds.
        if(getIntent().getData() != null){
            try {
                // The picture named by the intent replaces the held one.
                InputStream stream = getContentResolver().openInputStream(getIntent().getData());
                currentBitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                ImageManager.getInstance().setBitmap(currentBitmap, true, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ImageManager.setButtonIcon(applyButton, R.mipmap.ic_done);
            launchFilterEditor();
        }else{
            ImageManager.setButtonIcon(applyButton, R.mipmap.ic_done);
            launchFilterEditor();
        }
    }

    private void launchFilterEditor() {
        // currentBitmap is read from ImageManager here, after any intent image was stored, and
        // later serves as the reset image.
        currentBitmap = ImageManager.getInstance().getBitmap(true, false);
        layoutImage();
        panel.setIOnBackStateChangeListener(new BackStateListener(this));
    }

    private void layoutImage() {
        runOnUiThread(new PanelLayoutRunnable(this));
    }

    /**
     * A null filter is ignored; each filter starts its own thread.
     */
    public void applyFilter(GPUImageFilter filter) {
        if (filter != null) {
            new Thread(new FilterApplyRunnable(this, filter)).start();
        }
    }

    public void updateImage(Bitmap bitmap) {
        gpuImageView.setImage(bitmap);
        ImageManager.getInstance().setBitmap(bitmap, true, true);
        gpuImageView.invalidate();
    }


    @Override
    public void onBackPressed() {
        if (panel.handleBack()) return;
        super.onBackPressed();
    }

    /**
     * The dialog must exist before the task runs, since ShareImageTask shows it in onPreExecute.
     */
    final void shareImage() {
        saveProgressDialog = new ProgressDialog(this);
        new ShareImageTask(this).execute();
    }

    void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
    /**
     * From API 23 the write permission is checked at run time: when missing it is requested and
     * false is returned, so the click that asked does not share. Below 23 true is returned, as the
     * permission is granted at install.
     */
    public boolean launchAssetsEditor() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return false;
        }
        return true;
    }
}
