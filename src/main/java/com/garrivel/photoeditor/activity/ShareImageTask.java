/*
 * Background task that takes the held bitmap, saves it to a file off the main thread, then opens
 * ShareActivity with the saved path and recycles the bitmap.
 */
package com.garrivel.photoeditor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garrivel.photoeditor.helpers.BitmapHolder;
import com.garrivel.photoeditor.helpers.BitmapSaver;

class ShareImageTask extends AsyncTask<Void, Void, String> {
    final MustacheMainEditor editor;
    private Bitmap bitmap;

    ShareImageTask(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voidArr) {
        // The bitmap field carries the bitmap from doInBackground to onPostExecute, which runs on
        // the main thread.
        this.bitmap = BitmapHolder.getInstance().takeBitmap(true, true);
        return BitmapSaver.saveBitmap(this.bitmap, this.editor, null);
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        Intent intent = new Intent(this.editor, ShareActivity.class);
        // String concatenation turns a null path into the text "null".
        intent.putExtra("IMG_PATH", "" + path);
        this.editor.startActivity(intent);
        this.editor.recycleBitmap(this.bitmap);
    }
}
