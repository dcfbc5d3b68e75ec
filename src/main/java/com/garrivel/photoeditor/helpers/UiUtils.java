/*
 * Gathers static UI state and helpers. initialize fills in the screen size, the status bar height,
 * the shared font and the banner flag. The other methods tint image buttons and seek bars from
 * theme attributes, convert dp to pixels, check for a network, and read or write the banner flag
 * in private preferences.
 */
package com.garrivel.photoeditor.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.SeekBar;

import app.sticker.DrawableSticker;

import com.garrivel.photoeditor.R;

public abstract class UiUtils {

    public static DrawableSticker photoHolder;
    /**
     * Copied from preferences in initialize; setBannerEnabled writes only the preference, so this
     * field keeps its old value until initialize runs again.
     */
    public static boolean bannerEnabled;
    public static int statusBarHeight;
    public static Typeface font;
    public static int screenWidth;
    public static int screenHeight;
    public static int screenCount;

    public static void initialize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Looks up the platform's own status bar dimension; a zero id means it was not found, and
        // 25 is used instead.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 25;
        }
        // This is null when the asset cannot be loaded, since TypefaceLoader returns null on
        // failure.
        font = TypefaceLoader.getTypeface(context, "fonts/POORICH.TTF");
        bannerEnabled = isBannerEnabled(context);
    }

    public static int resolveThemeColor(Context context, int color) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The true flag follows references, so an attribute that points at a color resource yields
        // the final color value.
        theme.resolveAttribute(color, typedValue, true);
        return typedValue.data;
    }

    public static void tintButton(ImageButton imgBtn, int resId) {
        tintButtonWithColor(imgBtn, resId, UiUtils.resolveThemeColor(imgBtn.getContext(), R.attr.color));
    }

    public static void tintButtonWithColor(ImageButton imgBtn, int resId, int color) {
        // mutate gives this button its own drawable state, so the color filter does not tint other
        // users of the same resource; SRC_ATOP keeps the icon's shape and alpha while replacing
        // its color.
        Drawable drawable = ContextCompat.getDrawable(imgBtn.getContext(), resId).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        imgBtn.setImageDrawable(drawable);
        imgBtn.setBackgroundResource(R.drawable.btn_selector);
    }

    public static void setButtonSelector(ImageButton imgBtn, int resId) {
        int colorPrimaryDark = UiUtils.resolveThemeColor(imgBtn.getContext(), R.attr.colorPrimaryDark);
        Drawable resPlain = ContextCompat.getDrawable(imgBtn.getContext(), resId).mutate();
        // Loaded separately from resPlain so the tint applies to only one copy.
        Drawable resTinted = ContextCompat.getDrawable(imgBtn.getContext(), resId).mutate();
        resTinted.setColorFilter(colorPrimaryDark, PorterDuff.Mode.SRC_ATOP);
        StateListDrawable sd = new StateListDrawable();
        sd.addState(new int[]{android.R.attr.state_selected}, resTinted);
        sd.addState(new int[]{android.R.attr.state_pressed}, resTinted);
        // State entries match in insertion order, so the wildcard must stay last as the fallback
        // for buttons that are neither selected nor pressed.
        sd.addState(StateSet.WILD_CARD, resPlain);
        imgBtn.setImageDrawable(sd);
        imgBtn.setBackgroundResource(R.drawable.btn_selector);
    }

    public static void tintSeekBar(SeekBar seekBar) {
        // getThumb is only available from API 16; older devices keep the default thumb.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Drawable thumb = seekBar.getThumb();
            if (thumb != null) {
                int color = UiUtils.resolveThemeColor(seekBar.getContext(), R.attr.colorPrimary);
                thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                seekBar.setThumb(thumb);
            }
        }
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by the physical horizontal dpi, not the density bucket: with xdpi 420 and dp 10,
        // 10 * 420 / 160 = 26.25, which rounds to 26.
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True whenever some network is active; its connection state is not checked.
        return activeNetwork != null;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("mpesp", Context.MODE_PRIVATE);
    }

    public static void setBannerEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("mobfoxbannerst", enabled).apply();
    }

    public static boolean isBannerEnabled(Context context) {
        return getPreferences(context).getBoolean("mobfoxbannerst", false);
    }

}
