/*
 * Drives one module install through SecondScreen's module manager, running the main looper one
 * task at a time, and checks that the progress dialog reads 0% and then 100%. Once the looper is
 * idle, the dialog is closed, the loading flag is cleared and the installed module's editor has
 * been started with the picture URI. The assertions rely on each install update arriving as its
 * own main-looper task, so that runOneTask steps through them in order.
 */
package com.garrivel.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.play.core.splitinstall.SplitInstallRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * BaseActivity's install listener on a screen that keeps BaseActivity's module handling.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleInstallTest {

    /**
     * Builds a request naming a single module, the form the screen's install listener is checked
     * against.
     */
    private static SplitInstallRequest request(String module) {
        return SplitInstallRequest.newBuilder().addModule(module).build();
    }

    @Test
    public void progressWhileLoadingThenInstalledModuleStartsItsScreen() {
        SecondScreen screen = Robolectric.buildActivity(SecondScreen.class).setup().get();
        screen.imageUri = Uri.parse("file:///cropped.png");
        // Puts the screen in the waiting-for-a-module state, in which the listener is expected to
        // show progress and later to clear this flag.
        screen.loading = true;
        screen.moduleManager.startInstall(request("mustacheassets"));

        // The first posted task carries the first install update, which opens the dialog at 0%.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Please wait...0%", shadowOf(progress).getMessage().toString());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("Please wait...100%", shadowOf(progress).getMessage().toString());

        // Idling runs the remaining updates, including the one that closes the dialog and starts
        // the module's screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertFalse(screen.loading);
        Intent module = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.garrivel.assets.activity.MustacheMainEditor", module.getComponent().getClassName());
        assertEquals("file:///cropped.png", module.getStringExtra("image_Uri"));
    }
}
