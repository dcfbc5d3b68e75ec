/*
 * Opens a URL, preferring the activity in package com.android.vending when it can handle the URL.
 * The constructor shows a progress dialog at once. doInBackground resolves the handling activities
 * off the main thread and records the choice in fields. onPostExecute then dismisses the dialog
 * and starts either the pinned intent or a plain view intent.
 */
package com.garrivel.photoeditor.helpers;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.List;

public class StoreOpenTask extends AsyncTask<String, Void, String> {

    private Context context;
    private ProgressDialog progressDialog;
    Intent intent;
    String url;
    boolean foundPlayStore = false;

    /**
     * The dialog is built and shown immediately, so construct this on the main thread with a
     * context that can show dialogs.
     */
    public StoreOpenTask(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the first argument is used, and it must be present.
        url = strings[0];

        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : activities) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // An explicit component sends the view straight to that activity instead of
                // letting the system choose a handler.
                intent.setComponent(name);
                foundPlayStore = true;
                break;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!foundPlayStore) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(viewIntent);
        } else {
            context.startActivity(intent);
        }
    }

}
