/*
 * Shows a short toast with the exception's message when the remote config fetch started in
 * MustacheMenu fails, using that activity as the toast's context.
 */
package com.garrivel.photoeditor;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

class ConfigErrorListener implements OnFailureListener {
    final MustacheMenu menu;

    ConfigErrorListener(MustacheMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(menu, "Exception:" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
