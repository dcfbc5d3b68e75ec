/*
 * Shows the image whose path arrives in the "IMG_PATH" extra and offers four ways to share it,
 * plus a feedback button and ads. onCreate stores the path in savedImageUri; each share method
 * rebuilds a file Uri from it and checks it for null first, showing a toast instead of sharing
 * when the extra was absent. onClick routes the four share layouts to their methods by view id,
 * while the feedback view gets its own ShareButtonListener.
 */
package com.garrivel.photoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.AdsHelper;

import java.io.File;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Parsed from the extra in onCreate and null when the extra is missing; its string form is
     * used as a plain file path.
     */
    private Uri savedImageUri;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity);
        TextView saved_title = (TextView)findViewById(R.id.saved_title);

        Intent intent = getIntent();
        String imgPath = intent.getStringExtra("IMG_PATH");

        // Without the extra the preview and path text stay untouched, but the share buttons are
        // still wired.
        if(imgPath != null) {
            TextView savedPath = (TextView) findViewById(R.id.savedpath_shareactivity);
            ImageView savedImgView = (ImageView) findViewById(R.id.savedImageViewshareactivity);

            if(imgPath==null){
                Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
                return;
            }else {
                // Uri.parse keeps a bare path such as "/sdcard/a.jpg" as the same string, so the
                // path text shows it unchanged.
                savedImageUri = Uri.parse(imgPath);
                savedImgView.setImageURI(savedImageUri);
                savedPath.setText(savedImageUri.toString() + "");
            }

        }

        LinearLayout facebook = (LinearLayout)findViewById(R.id.facebookshare);
        facebook.setOnClickListener(this);

        LinearLayout whatsapp = (LinearLayout)findViewById(R.id.whatsappshare);
        whatsapp.setOnClickListener(this);

        LinearLayout instagram = (LinearLayout)findViewById(R.id.instagram);
        instagram.setOnClickListener(this);

        LinearLayout allshare = (LinearLayout)findViewById(R.id.allshare);
        allshare.setOnClickListener(this);

        findViewById(R.id.feedback).setOnClickListener(new ShareButtonListener(ShareActivity.this));
        // A native ad is loaded with a default request, and a banner is also placed in
        // adcontainer.
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.nativeAdView);
        AdRequest request = new AdRequest.Builder()
                .build();

        adView.loadAd(request);
        setupAds();
        AdsHelper.showBanner(this,(LinearLayout) findViewById(R.id.adcontainer));

    }



    private void setupAds(){
    }

    public void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@app.example" });
        // Subject, body and chooser title come from string resources; createChooser shows the app
        // picker even if a default handler is set.
        intent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.email_subject));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "" + getResources().getString(R.string.email_msg));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.chooser_text)));

    }


    @Override
    public void onClick(View view) {
        // Views other than the four share layouts match no case and do nothing.
        switch(view.getId()){
            case R.id.facebookshare:
                shareFacebook();
                break;
            case R.id.instagram:
                shareInstagram();
                break;
            case R.id.whatsappshare:
                shareWhatsapp();
                break;
            case R.id.allshare:
                shareToAll();
                break;
        }
    }



      protected void shareToAll() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        share.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.app_name));
        // The extra text is built from this app's package name.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

        if(savedImageUri==null){
            Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
        }else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedImageUri.toString())));
            startActivity(Intent.createChooser(share, "Share Via"));
        }
    }

    private void shareInstagram() {
        // The target app is checked before the image, so a missing app is reported even when no
        // image was loaded.
        if (isInstagramInstalled()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            if(savedImageUri==null){
                Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
            }else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedImageUri.toString())));
                // setPackage sends the intent straight to that app instead of showing a chooser.
                shareIntent.setPackage("com.instagram.android");
                startActivity(shareIntent);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Instagram app not installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    private boolean isInstagramInstalled() {
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void shareFacebook() {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        boolean found = false;

        PackageManager pm = getPackageManager();

        // Lists each activity that accepts an image/jpg send; the first whose lower-cased package
        // name starts with the target prefix is chosen.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                // Pinning the package makes the later startActivity skip the chooser.
                share.setPackage(info.activityInfo.packageName);
                found = true;
                break;
            }
        }
        // As in shareInstagram, a missing app is reported before the null image check.
        if (found) {
            if(savedImageUri==null){
                Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
            }else {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedImageUri.toString())));
                startActivity(share);
            }

        } else {
            Toast.makeText(getApplicationContext(), "Facebook not installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Unlike the other share paths, this one detects a missing app through
     * ActivityNotFoundException.
     */
    private void shareWhatsapp() {
        if(savedImageUri==null){
            Toast.makeText(this, "Unable to load Image", Toast.LENGTH_LONG).show();
        }else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedImageUri.toString())));
            intent.setType("image/jpeg");

            // This is the only share path that adds the read-permission grant flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Whatsapp have not been installed...Please install.", Toast.LENGTH_LONG).show();
            }
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Any result under request code 1 other than -1 shows a toast and closes this screen.
        if(requestCode == 1 && resultCode!=-1) {

            Toast.makeText(this, "Cancled Editing...", Toast.LENGTH_SHORT).show();

            this.finish();

        }

    }
}
