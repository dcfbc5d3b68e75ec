/*
 * Failure listener for the editor that reports a failed read through a debug log and a long toast,
 * then loads items from the bundled asset files/items.txt.
 */
package com.garrivel.photoeditor.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;
import java.io.InputStreamReader;

class FirebaseFailureCallback implements OnFailureListener {
    final MustacheMainEditor editor;

    FirebaseFailureCallback(MustacheMainEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onFailure(Exception exception) {
        Log.d(MustacheMainEditor.TAG, "readFirebaseStorage Failure Exception" + exception.getMessage());
        Toast.makeText(this.editor, "OnFailure.LibReading:" + exception.getMessage(), Toast.LENGTH_LONG).show();
        // Fall back to the bundled item list
        try {
            // The asset text is read whole by readAllText and handed to parseItemsJson, so items
            // are still parsed after the failure.
            this.editor.parseItemsJson(this.editor.readAllText(new InputStreamReader(this.editor.getAssets().open("files/items.txt"))));
        } catch (IOException e) {
            // If the asset cannot be opened, the stack trace is printed and parseItemsJson is not
            // called.
            e.printStackTrace();
        }
    }
}
