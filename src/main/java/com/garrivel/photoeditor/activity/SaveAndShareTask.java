/*
 * Background task that takes the held bitmap from BitmapHolder, saves it with BitmapSaver and
 * opens ShareActivity with the saved path. doInBackground does the taking and saving off the main
 * thread, and onPostExecute, on the main thread, starts the activity before handing the bitmap to
 * the editor's recycleBitmap.
 */
package com.garrivel.photoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garrivel.photoeditor.helpers.BitmapHolder;
import com.garrivel.photoeditor.helpers.BitmapSaver;

class SaveAndShareTask extends AsyncTask<Void, Void, String> {
    private Bitmap bitmap;
    final EditorActivity activity;

    SaveAndShareTask(EditorActivity activity) {
        super();
        this.activity = activity;
    }

    protected String doInBackground(Void[] params) {
        this.bitmap = BitmapHolder.getInstance().takeBitmap(true, true);
        return BitmapSaver.saveBitmap(this.bitmap, this.activity, null);
    }

    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        Intent intent = new Intent(this.activity, ShareActivity.class);
        // A null path is passed on as the text "null".
        intent.putExtra("IMG_PATH", "" + path);
        this.activity.startActivity(intent);
        this.activity.recycleBitmap(this.bitmap);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
