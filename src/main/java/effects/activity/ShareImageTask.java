/*
 * Saves the image in the background and opens ShareActivity with the path string BitmapSaver
 * returns. The progress dialog is shown before and dismissed after the save, both on the UI
 * thread.
 */
package effects.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garrivel.photoeditor.helpers.BitmapSaver;
import com.garrivel.photoeditor.activity.ShareActivity;

import common.image.ImageManager;

class ShareImageTask extends AsyncTask<Void, Void, String> {
    final EffectActivity activity;
    private Bitmap bitmap;

    ShareImageTask(EffectActivity effectActivity) {
        this.activity = effectActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.saveProgressDialog.show();
    }

    @Override
    protected String doInBackground(Void... arr) {
        // When ImageManager reports no change, the starting bitmap is saved rather than one
        // fetched from ImageManager.
        if (ImageManager.getInstance().isUnmodified()) {
            this.bitmap = this.activity.currentBitmap;
        } else {
            this.bitmap = ImageManager.getInstance().getBitmap(true, true);
        }
        return BitmapSaver.saveBitmap(this.bitmap, this.activity, null);
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        this.activity.saveProgressDialog.dismiss();
        // The share screen is started before the saved bitmap is recycled and this activity
        // finishes.
        Intent intent = new Intent(this.activity, ShareActivity.class);
        intent.putExtra("IMG_PATH", "" + path);
        this.activity.startActivity(intent);
        this.activity.recycleBitmap(this.bitmap);
        this.activity.finish();
    }
}
