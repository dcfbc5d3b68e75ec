package com.garrivel.photoeditor.activity;

/**
 * Posted to the UI thread to start the screen for an installed module, by name.
 */
class ModuleStatusRunnable implements Runnable {
    final BaseActivity.Listener listener;
    final String moduleName;

    ModuleStatusRunnable(BaseActivity.Listener listener, String str) {
        this.listener = listener;
        this.moduleName = str;
    }

    @Override
    public void run() {
        this.listener.baseActivity.launchForModule(this.moduleName);
    }
}
