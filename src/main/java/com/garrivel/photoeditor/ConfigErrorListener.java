package com.garrivel.photoeditor;

import android.widget.Toast;

class ConfigErrorListener implements b.d.c.c.c.b_2 {
    final MustacheMenu menu;

    ConfigErrorListener(MustacheMenu menu) {
        this.menu = menu;
    }

    @Override
    public void a(Exception e) {
        // A failure only shows a toast; banner and update flags are left untouched.
        Toast.makeText(menu, "Exception:" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
