/*
 * Base for the app's screens: onCreate counts the screen, may show an interstitial, and prepares a
 * progress dialog and a split-install manager for on-demand modules. While the activity is
 * resumed, the inner Listener receives module install updates and shows download progress. On
 * status 5 it posts a ModuleStatusRunnable that calls launchForModule on the UI thread, which
 * picks an entry screen by a substring of the module name and starts it by class name. Subclasses
 * share imageUri, which the editor launches read, and loading, which gates the progress dialog.
 */
package com.garrivel.photoeditor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrivel.photoeditor.helpers.AdsHelper;
import com.garrivel.photoeditor.helpers.PermissionsHelper;
import com.garrivel.photoeditor.helpers.UiUtils;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.SplitInstallHelper;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import effects.activity.EffectActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class BaseActivity extends AppCompatActivity {
    protected SplitInstallManager moduleManager;
    protected Uri imageUri;
    /**
     * Gate for showProgress; in this class it is only ever set false, in onCreate and when status
     * 5 or 6 finds the dialog showing.
     */
    protected boolean loading;
    public  boolean busy = false;
    private ProgressDialog progressDialog;
    private Listener installListener;

    // Reacts to install state updates of on-demand modules
    class Listener implements SplitInstallStateUpdatedListener {
        /**
         * Exposes the outer activity so ModuleStatusRunnable, a separate class, can reach
         * launchForModule.
         */
        final BaseActivity baseActivity = BaseActivity.this;

        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
                // Every module named in the update is handled with the same status value,
                // state.status().
                for (String name : state.moduleNames()) {
                    switch (state.status()) {
                        // Statuses 2 and 4 both refresh the progress dialog; no other status
                        // updates the percentage.
                        case 2:
                            showProgress(state);
                            break;
                        case 4:
                            showProgress(state);
                            break;

                        case 5:
                            // Only from API 26, SplitInstallHelper.updateAppInfo runs on the
                            // application context before the launch.
                            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT){
                                Log.d("module_test", String.valueOf(Build.VERSION.SDK_INT));
                                SplitInstallHelper.updateAppInfo(getApplicationContext());
                            }
                            // loading is cleared only if the dialog was showing, so a module that
                            // finishes with no dialog leaves loading as it was.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                loading = false;
                            }
                            // With two module names in one update, two launches are posted, each
                            // run on the UI thread.
                            BaseActivity.this.runOnUiThread(new ModuleStatusRunnable(this, name));
                            break;

                        case 6:

                            Log.e("EditorActivity", "Error " + state.errorCode() + " for module " + name);
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                loading = false;
                            }
                            break;

                        // For status 8 the session's resolution intent is started with no fill-in
                        // intent and no flags; a send failure is only printed.
                        case 8:
                            try {
                                startIntentSender(state.resolutionIntent().getIntentSender(), null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }
                }
            }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installListener = new Listener();

        // UiUtils.screenCount counts creations across all screens. Values 0, 2 and 4 before the
        // increment mean the first, third and fifth screen each show an interstitial.
        if(UiUtils.screenCount %2 == 0) {
            AdsHelper.showInterstitial(this,"");
        }

        UiUtils.screenCount++;
        progressDialog = new ProgressDialog(this);
        loading = false;

        moduleManager = SplitInstallManagerFactory.create(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // SplitCompat.install lets this activity load code and resources of modules installed on
        // demand, which the by-name launches below depend on.
        SplitCompat.install(BaseActivity.this);
    }

    @Override
    protected void onResume() {
        // Install updates reach this listener only between onResume and onPause.
        moduleManager.registerListener(installListener);
        super.onResume();
    }

    @Override
    protected void onPause() {
        moduleManager.unregisterListener(installListener);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults is passed on; requestCode and permissions are not used here.
        PermissionsHelper.onPermissionsResult(grantResults);
    }

    public void showProgress(SplitInstallSessionState state) {
        // Does nothing unless loading is true. The percentage uses long arithmetic and truncates:
        // 512 of 2048 bytes gives 51200 / 2048 = 25, so the message reads "Please wait...25%".
        if (loading) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait..." + state.bytesDownloaded() * 100L / state.totalBytesToDownload() + "%");
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    protected void launchForModule(String moduleName) {
        // The first match wins: a name containing "mustacheassets" opens the assets editor, one
        // containing "formationfilter" opens the filter editor, and any other name is ignored.
        if (moduleName.contains("mustacheassets")) {
            launchAssetsEditor();
        } else if (moduleName.contains("formationfilter")) {
            launchFilterEditor();
        }
    }

    protected void launchEditor() {
        Intent intent = new Intent(this, MustacheMainEditor.class);
        intent.putExtra("image_Uri", imageUri.toString());
        startActivity(intent);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void launchAssetsEditor() {
        try {
            // createPackageContext on the app's own package gives back the same package name, so
            // the class named by string is resolved within this app.
            Intent mustacheAssetsEditor = new Intent().setClassName(createPackageContext(getPackageName(), 0).getPackageName(), "com.garrivel.assets.activity.MustacheMainEditor");
            mustacheAssetsEditor.putExtra("image_Uri", imageUri.toString());
            startActivity(mustacheAssetsEditor);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception ex) {
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            Log.d("bactivity.launchEditor", errors.toString());
            Log.d("bactivity.launchEditor", getBaseContext().getPackageCodePath());
            // Any exception is logged with its stack trace and the code path, then shown as a
            // toast; onLaunchFailed is not called on this path.
            Toast.makeText(this, "Error Launching Activity,please restart app.", Toast.LENGTH_LONG).show();
        }
    }

    public void openEffects() {
        Intent mustacheAssetsEditor = new Intent(this,EffectActivity.class);
            startActivity(mustacheAssetsEditor);
    }

    private void launchFilterEditor() {
        try {
            Intent filterEditor = new Intent().setClassName(createPackageContext(getPackageName(), 0).getPackageName(), "com.formation.filter.activity.FilterActivity");
            startActivity(filterEditor);
        } catch (Exception ex) {
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            Log.d("bactivity.launchFilter", errors.toString());
            Log.d("bactivity.launchFilter", getBaseContext().getPackageCodePath());
            // Unlike the assets path, a failure here calls the onLaunchFailed hook instead of
            // showing a toast.
            onLaunchFailed();
        }
    }

    /**
     * Empty here; being public and non-final, a subclass can override it to react when
     * launchFilterEditor fails.
     */
    public void onLaunchFailed() {
    }

}
