/*
 * Stores an AssetManager for the app's own package in the editor's assetManager field, by creating
 * a package context for that package name.
 */
package com.garrivel.photoeditor.activity;

import android.content.pm.PackageManager;
import android.util.Log;

class LoadAssetsRunnable implements Runnable {
    final EditorActivity activity;

    LoadAssetsRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            this.activity.assetManager = this.activity.createPackageContext(this.activity.getPackageName(), 0).getAssets();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.i("Editor", "getBitmapFromAsstes.NameNotFoundException:");
        }
    }
}
