package com.garrivel.photoeditor;

import android.widget.Toast;

import com.garrivel.photoeditor.helpers.UiUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class ConfigSuccessListener implements OnCompleteListener<Void> {
    final MustacheMenu menu;
    final b.d.d.b.a_2 remoteConfig;

    ConfigSuccessListener(MustacheMenu menu, b.d.d.b.a_2 remoteConfig) {
        this.menu = menu;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // remoteConfig.b() runs only on success, but both flags are read whether or not the task
        // succeeded.
        if (task.isSuccessful()) {
            remoteConfig.b();

        } else {
            Toast.makeText(menu, "Task Unsuccessful", Toast.LENGTH_SHORT).show();
        }
        // The keys are exact remote parameter names and must match the server side.
        UiUtils.bannerEnabled = remoteConfig.a("showmobfoxbanner");
        UiUtils.setBannerEnabled(menu, UiUtils.bannerEnabled);
        boolean isAppUpdate = remoteConfig.a("isAppUpdateAvailable");
        if (isAppUpdate) {
            menu.showUpdateDialog();
        }
    }
}
