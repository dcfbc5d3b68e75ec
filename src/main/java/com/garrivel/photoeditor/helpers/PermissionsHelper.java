/*
 * Requests Android runtime permissions and hands grant results back to a single stored callback.
 * requestPermission saves the caller's listener and asks for one permission. onPermissionsResult
 * later takes and clears that listener, and calls it only when every result is granted.
 * requestPermissions asks in one dialog for whichever of five fixed permissions are not yet held,
 * and it sets no listener. Both request methods cast their context for the request, so it must be
 * an Activity.
 */
package com.garrivel.photoeditor.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionsHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Only one listener is held; a newer requestPermission call replaces an earlier one that is
     * still waiting.
     */
    private static OnPermissionGrantListener permissionListener;

    public interface OnPermissionGrantListener {
        void onPermissionGranted();
    }

    /**
     * Passes a permission result to the listener of the last requestPermission call, once, when
     * every permission asked for was granted.
     */
    public static void onPermissionsResult(int[] grantResults) {
        OnPermissionGrantListener listener = permissionListener;
        // The listener is cleared before any check, so it runs at most once, and a denied result
        // or an empty array also drops it.
        permissionListener = null;
        if (listener == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        listener.onPermissionGranted();
    }

    public static void requestPermissions(Context context, int reguestCode) {
        List<String> requestPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add("android.permission.ACCESS_COARSE_LOCATION");
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add("android.permission.READ_PHONE_STATE");
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add("android.permission.CAMERA");
        }
        // When all five permissions are already held, no request is made and no result arrives.
        if (requestPermissions.size() > 0) {
            String[] array = new String[requestPermissions.size()];
            requestPermissions.toArray(array);
            ActivityCompat.requestPermissions((Activity) context, array, reguestCode);
        }
    }

    public static boolean requestPermission(Context context, String permission, int reguestCode, OnPermissionGrantListener listener) {
        permissionListener = listener;
        // On true the listener is not called here; the caller proceeds on the return value, and
        // the listener stays stored.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, reguestCode);
        return false;
    }

}
