/*
 * Shows one image file named by the IMG_PATH intent extra, under a banner ad, and offers four
 * share buttons that all go through onClick. onCreate decodes the file into bitmap and sets
 * imageFileUri only when decoding works. Every share path checks imageFileUri and shows an "Unable
 * to load Image" toast when it is null. Three buttons send to one hard-coded package each, after
 * checking in a different way that it is present, and the allshare button opens a general chooser.
 */
package com.garrivel.photoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.AdsHelper;

import java.io.File;
import java.util.Iterator;

/**
 * The activity is itself the listener for all four buttons; onCreate registers this on each.
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener {
    private Bitmap bitmap;
    /**
     * Non-null only when the file decoded; every share action is gated on it.
     */
    private Uri imageFileUri;
    private String imagePath;

    public PreviewActivity() {
        return;
    }

    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    public void onClick(View view) {
        // Ids other than the four buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.whatsappshare:
                this.shareWhatsapp();
                break;
            case R.id.instagram:
                this.launchFilterEditor();
                break;
            case R.id.allshare:
                this.launchAssetsEditor();
                break;
            case R.id.facebookshare:
                this.shareFacebook();
                break;
        }
        return;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preview);
        TextView appNameView = (TextView) this.findViewById(R.id.appname_layout);
        // Not wrapped in a try as in FolderActivity, so an exception here ends onCreate.
        AdsHelper.showBanner(this, ((LinearLayout) this.findViewById(R.id.adcontainer)));
        // decodeFile returns null for a missing or undecodable file, which leaves imageFileUri null
        // and disables all sharing.
        this.imagePath = this.getIntent().getStringExtra("IMG_PATH");
        this.bitmap = BitmapFactory.decodeFile(this.imagePath);
        ImageView imageView = ((ImageView) this.findViewById(R.id.imgImage));
        if (this.bitmap != null) {
            this.imageFileUri = Uri.fromFile(new File(this.imagePath));
            imageView.setImageBitmap(this.bitmap);
        } else {
            // The activity stays open after this toast and the buttons are still wired.
            Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
        }
        ((LinearLayout) this.findViewById(R.id.facebookshare)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.whatsappshare)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.instagram)).setOnClickListener(this);
        ((LinearLayout) this.findViewById(R.id.allshare)).setOnClickListener(this);
        return;
    }

    /**
     * Builds a SEND intent with the app name as subject and this package's store page address as
     * text, attaches the image, and opens a system chooser titled "Share Via".
     */
    protected void launchAssetsEditor() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpg");
        StringBuilder subject = new StringBuilder();
        subject.append("");
        subject.append(this.getResources().getString(R.string.app_name));
        intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
        StringBuilder storeLink = new StringBuilder();
        storeLink.append("https://play.google.com/store/apps/details?id=");
        storeLink.append(this.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", storeLink.toString());
        if (this.imageFileUri != null) {
            // A new file Uri is built from imagePath rather than reusing imageFileUri; both name
            // the same file.
            intent.putExtra("android.intent.extra.STREAM", android.net.Uri.fromFile(new File(this.imagePath)));
            this.startActivity(Intent.createChooser(intent, "Share Via"));
        } else {
            Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
        }
        return;
    }

    /**
     * Sends the image directly to one hard-coded package with a SEND intent, with no chooser, once
     * isInstagramInstalled confirms that package is present.
     */
    private void launchFilterEditor() {
        boolean installed = this.isInstagramInstalled();
        if (installed) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            if (this.imageFileUri != null) {
                intent.putExtra("android.intent.extra.STREAM", android.net.Uri.fromFile(new File(this.imagePath)));
                intent.setPackage("com.instagram.android");
                this.startActivity(intent);
            } else {
                Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.getApplicationContext(), "Instagram app not installed", Toast.LENGTH_LONG).show();
        }
        return;
    }

    private boolean isInstagramInstalled() {
        boolean installed = false;
        try {
            // Throws NameNotFoundException when the package is absent, which skips the next line
            // and leaves installed false.
            this.getPackageManager().getApplicationInfo("com.instagram.android", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    /**
     * Queries every activity that accepts an image/jpg SEND and targets the first whose package
     * name, lower-cased, starts with the hard-coded prefix; found stays 0 when none matches.
     */
    private void shareFacebook() {
        int found = 0;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/jpg");
        Iterator<ResolveInfo> iterator = this.getPackageManager().queryIntentActivities(intent, 0).iterator();
        while (iterator.hasNext()) {
            ResolveInfo info = iterator.next();
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                found = 1;
                // Limits the intent to that package; the stream is added later, only once the
                // image is known to have loaded.
                intent.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        if (found == 0) {
            Toast.makeText(this.getApplicationContext(), "Facebook not installed", Toast.LENGTH_LONG).show();
        } else {
            if (this.imageFileUri != null) {
                intent.putExtra("android.intent.extra.STREAM", android.net.Uri.fromFile(new File(this.imagePath)));
                this.startActivity(intent);
            } else {
                Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
            }
        }
        return;
    }

    /**
     * Checks imageFileUri first and, rather than querying packages, relies on
     * ActivityNotFoundException to detect that the target package is missing.
     */
    private void shareWhatsapp() {
        if (this.imageFileUri != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setPackage("com.whatsapp");
            // Reuses imageFileUri, and the read-permission flag below is added for it.
            intent.putExtra("android.intent.extra.STREAM", this.imageFileUri);
            intent.setType("image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Whatsapp have not been installed...Please install.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
        }
        return;
    }
}
