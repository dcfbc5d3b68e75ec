/*
 * Failure listener that reports a failed read through a debug log and a long toast, then loads the
 * item list from the bundled asset files/items.txt instead.
 */
package com.garrivel.photoeditor.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.io.InputStreamReader;

class FirebaseFailureActivityCallback implements OnFailureListener {
    final EditorActivity activity;

    FirebaseFailureActivityCallback(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.d(EditorActivity.TAG, "readFirebaseStorage Failure Exception" + exception.getMessage());
        Toast.makeText(this.activity, "OnFailure.LibReading:" + exception.getMessage(), Toast.LENGTH_LONG).show();
        // Fall back to the bundled item list
        try {
            // The whole asset text goes through readAll and then parseItems, so items are still
            // parsed after the failure.
            this.activity.parseItems(this.activity.readAll(new InputStreamReader(this.activity.getAssets().open("files/items.txt"))));
        } catch (IOException e) {
            // If the asset cannot be opened, the stack trace is printed and parseItems is not
            // called.
            e.printStackTrace();
        }
    }
}
