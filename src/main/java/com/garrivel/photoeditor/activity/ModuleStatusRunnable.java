/*
 * Posted by BaseActivity.Listener to the UI thread; calls launchForModule on the listener's
 * activity with the module name captured at construction.
 */
package com.garrivel.photoeditor.activity;

class ModuleStatusRunnable implements Runnable {
    final BaseActivity.Listener listener;
    final String moduleName;

    ModuleStatusRunnable(BaseActivity.Listener listener, String moduleName) {
        this.listener = listener;
        this.moduleName = moduleName;
    }

    @Override
    public void run() {
        this.listener.baseActivity.launchForModule(this.moduleName);
    }
}
