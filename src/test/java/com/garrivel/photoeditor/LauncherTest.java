/*
 * Finds the app's launcher activity the way a home screen does, checks that it is MustacheMenu,
 * and builds it. It lays out the window at a fixed 1080x1920 size, prints every visible text and
 * button, then renders the screen to a PNG under target. Native graphics mode lets the PNG hold
 * real pixels.
 */
package com.garrivel.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, prints what its first screen shows and writes a PNG of it
 * (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherScreenShowsStart() throws Exception {
        // Asks the package manager for activities matching MAIN plus LAUNCHER in this package, so
        // the check reads the manifest rather than naming the class directly. The first match is
        // taken.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.garrivel.photoeditor");
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(MustacheMenu.class.getName(), launcher);
        MustacheMenu menu = Robolectric.buildActivity(MustacheMenu.class).setup().get();
        View root = menu.getWindow().getDecorView();
        // The decor view is measured and laid out explicitly at a phone-sized 1080x1920, so the
        // views have sizes to be described and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.print("Screen " + menu.getClass().getSimpleName() + ":\n" + shown);
        Button start = menu.findViewById(R.id.start);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(shown.toString().contains("button: Start"));

        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The file goes under target and is named after the activity; the absolute path is printed
        // so the image is easy to find.
        File png = new File("target/screen-" + menu.getClass().getSimpleName() + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Walks the visible view tree depth-first, in child order, and skips whole subtrees under a
     * view that is not VISIBLE. Button extends TextView, so both are caught by one check and told
     * apart by the label, and empty text is left out.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view instanceof Button ? "  button: " : "  text: ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
