/*
 * Handles completion of the remote config fetch started by MustacheMenu.initRemoteConfig, whether
 * it succeeded or not. On success it activates the fetched values. It then copies the banner flag
 * into UiUtils and applies it to the activity, and asks the activity to show its update dialog
 * when the update flag is true. A failed task also completes, so a failure shows this toast as
 * well as the one from ConfigErrorListener.
 */
package com.garrivel.photoeditor;

import android.widget.Toast;

import com.garrivel.photoeditor.helpers.UiUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class ConfigSuccessListener implements OnCompleteListener<Void> {
    final MustacheMenu menu;
    final FirebaseRemoteConfig remoteConfig;

    ConfigSuccessListener(MustacheMenu menu, FirebaseRemoteConfig remoteConfig) {
        this.menu = menu;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // activateFetched() runs only on success, but both flags are read whether or not the task
        // succeeded.
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();

        } else {
            Toast.makeText(menu, "Task Unsuccessful", Toast.LENGTH_SHORT).show();
        }
        UiUtils.bannerEnabled = remoteConfig.getBoolean("showmobfoxbanner");
        UiUtils.setBannerEnabled(menu, UiUtils.bannerEnabled);
        boolean isAppUpdate = remoteConfig.getBoolean("isAppUpdateAvailable");
        if (isAppUpdate) {
            menu.showUpdateDialog();
        }
    }
}
