/*
 * Main menu screen that gets a photo from the gallery or the camera, may shrink it and store it,
 * runs it through the crop screen and opens EditorActivity on the cropped result. openGallery uses
 * request code 20 and both camera methods use 1888; onActivityResult passes each returned URI
 * through resolveImageUri, which writes the image with saveBitmap, and then starts cropping.
 * cameraUri is kept in the saved state so a recreated screen can still find the camera file, and
 * onDestroy removes savedFile from MediaStore. onCreate also builds the rate dialog, starts the
 * remote config fetch that may call showUpdateDialog, and shows the bottom banner.
 */
package com.garrivel.photoeditor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import com.garrivel.photoeditor.activity.BaseActivity;
import com.garrivel.photoeditor.activity.EditorActivity;
import com.garrivel.photoeditor.helpers.AdsHelper;
import com.garrivel.photoeditor.helpers.PermissionsHelper;
import com.garrivel.photoeditor.helpers.UiUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MustacheMenu extends BaseActivity {
    /**
     * Rate dialog built in onCreate; LaterClickListener and RateClickListener dismiss it through
     * this field.
     */
    Dialog dialog;
    /**
     * True during the 1500 ms after a first back press; ExitResetRunnable clears it, and a press
     * while it is set closes the screen.
     */
    boolean exiting;
    /**
     * Last bitmap decoded or scaled by resolveImageUri, replaced on each call.
     */
    private Bitmap bitmap;
    /**
     * Set in onCreate; onActivityResult picks its camera branch by this value.
     */
    private int sdkVersion;
    /**
     * Device maker, set in onCreate; when it equals "samsung", the resize-and-save step is skipped
     * for every returned image.
     */
    private String manufacturer;
    /**
     * File the camera was told to write to, or null when the camera should return its photo in the
     * result intent.
     */
    private Uri cameraUri;
    /**
     * Last file written by saveBitmap; onDestroy removes its MediaStore row.
     */
    private File savedFile;

    /**
     * Asks a picker for any image type, with the public pictures directory path as the intent
     * data; the result arrives in onActivityResult under code 20.
     */
    public void openGallery(View v) {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        String picturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        Uri uri = Uri.parse(picturePath);
        pickPhoto.setDataAndType(uri, "image/*");
        startActivityForResult(pickPhoto, 20);

    }

    /**
     * Starts the camera with an output file at the root of external storage, named from the
     * current time in milliseconds. Its URI is kept in cameraUri because the camera writes the
     * photo there, and the result intent may then carry no data.
     */
    public void openCamera(View v) {
        Intent captureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");

        String currentDateandTime = sdf.format(new Date());

        File file;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(), "ExampleStudio/photoedit/Image/" + File.separator + currentDateandTime + ".jpeg");
        } else {
            file = new File(getCacheDir(), "ExampleStudio/photoedit/Image/" + File.separator + currentDateandTime + ".jpeg");

        }
        File uriPath = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpeg");

        captureImage.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(uriPath));
        cameraUri = Uri.fromFile(uriPath);
        startActivityForResult(captureImage, 1888);

    }

    /**
     * Shares request code 1888 with openCamera, so onActivityResult tells the two apart only by
     * whether cameraUri is null.
     */
    public void Camera(View v) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // No output file is given, so the photo comes back in the result intent.
        cameraUri = null;
        startActivityForResult(intent, 1888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boys_make_up_menu);
        // Restores the camera target file after recreation; this must happen here because
        // onActivityResult reads cameraUri after onCreate has run.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        UiUtils.initialize(this);

        sdkVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        // Plays the raw animated resource in the gif view through Glide's drawable target.
        ImageView imageView = (ImageView) findViewById(R.id.gifView);
        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(imageView);
        Glide.with(this)
                .load(R.raw.hair)
                .into(target);


        // The rate dialog is only built here; its later button finishes this activity and its rate
        // button opens the store page.
        dialog = new Dialog(this, R.style.Theme_IAPTheme);
        dialog.setContentView(R.layout.rate_dialog);
        dialog.setCancelable(true);

        ((Button) dialog.findViewById(R.id.later)).setOnClickListener(new LaterClickListener(this));

        ((Button) dialog.findViewById(R.id.rate)).setOnClickListener(new RateClickListener(this));

        findViewById(R.id.start).setOnClickListener(new StartClickListener(this));

        // Runtime permission requests exist only from Android M on; earlier versions grant
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsHelper.requestPermissions(this, 0);
        }

        // Starts the asynchronous fetch; its listeners may later show a toast, toggle the banner
        // or open the update dialog.
        initRemoteConfig();
        LinearLayout bottomAdLayout = (LinearLayout) findViewById(R.id.bottom_ad_layout);
        AdsHelper.showBanner(this, bottomAdLayout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The screen may be destroyed while the camera app is in front; its result needs the file.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String link = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and does nothing if saveBitmap never wrote a file.
        deleteFromMediaStore(this.savedFile);
        super.onDestroy();
    }


    //this method is use for getting oimage from gallry or camera

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera or gallery result matches no branch here, and it does not
        // match the crop check below either, so nothing happens.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {

            // The image is in cameraUri when openCamera gave the camera that file, else in the
            // result intent.
            if (this.sdkVersion <= 19) {
                Uri selectedImage = this.cameraUri != null ? this.cameraUri : data.getData();
                // If resolveImageUri throws, selectedImage keeps the original URI and the crop
                // screen reads that directly.
                if (!this.manufacturer.equals("samsung")) {
                    try {
                        selectedImage = this.resolveImageUri(selectedImage);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    }
                }
                // Crop request with guidelines on, the image fitted inside the view, output asked
                // at 600 by 600 and a free aspect ratio; the result returns under CropImage's
                // request code.
                CropImage.ActivityBuilder cropActivity = CropImage.activity(selectedImage);
                cropActivity.setGuidelines(CropImageView.Guidelines.ON);
                cropActivity.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
                cropActivity.setRequestedSize(600, 600);
                cropActivity.setFixAspectRatio(false);
                cropActivity.start(this);
            } else if (this.sdkVersion >= 20) {
                if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {

                    Uri selectedImage = this.cameraUri != null ? this.cameraUri : data.getData();
                    if (!this.manufacturer.equals("samsung")) {
                        try {
                            selectedImage = this.resolveImageUri(selectedImage);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();

                        }
                    }
                    CropImage.ActivityBuilder cropActivity = CropImage.activity(selectedImage);
                    cropActivity.setGuidelines(CropImageView.Guidelines.ON);
                    cropActivity.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
                    cropActivity.setRequestedSize(600, 600);
                    cropActivity.setFixAspectRatio(false);
                    cropActivity.start(this);
                }


            }
        } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            // The gallery result is read only from the result intent.
            Uri selectedImage = data.getData();
            if (!this.manufacturer.equals("samsung")) {
                try {
                    selectedImage = this.resolveImageUri(selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                }
            }
            CropImage.ActivityBuilder cropActivity = CropImage.activity(selectedImage);
            cropActivity.setGuidelines(CropImageView.Guidelines.ON);
            cropActivity.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
            cropActivity.setRequestedSize(600, 600);
            cropActivity.setFixAspectRatio(false);
            cropActivity.start(this);
        }


        //this code is use for receiving selected image using croping code  in local variable.

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // The crop result is checked after the branches above, not instead of them.
            CropImageView.CropResult cropResult = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped image's URI is passed to EditorActivity as a string extra under the
                // key image_Uri.
                Uri resultUri = cropResult.getUri();
                Intent i = new Intent(this, EditorActivity.class);
                i.putExtra("image_Uri", resultUri.toString());
                startActivity(i);
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Any result other than OK or the crop error is ignored.
                cropResult.getError();
            }
        }
    }

    /**
     * Decodes the image at u, shrinks it when both sides exceed the screen by at least 100 pixels,
     * saves the result with saveBitmap and returns that file's URI. Portrait images (w < h) are
     * multiplied by 0.8 until the width is under screen width plus 100; other images until the
     * height is under screen height plus 100. On a 1080 by 1920 screen, a 3000 by 4000 image is
     * cut five times to 982 by 1310. An image within the limit on either side is saved unscaled.
     */
    public Uri resolveImageUri(Uri u) throws FileNotFoundException {
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(u);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Rethrown so that the caller falls back to the URI it already has.
            throw e;
        }
        // Reads the whole stream; the stream is closed right after, and a close failure is only
        // logged.
        this.bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Content that is no image throws too, so the caller keeps its own URI.
        if (this.bitmap == null) {
            throw new FileNotFoundException("No image in " + u);
        }
        int w = this.bitmap.getWidth();
        int h = this.bitmap.getHeight();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        if (w >= width + 100 && h >= height + 100) {
            if (w < h) {
                while (w >= width + 100) {
                    w = (int) (0.8 * w);
                    h = (int) (0.8 * h);
                }
                // The false flag scales without filtering, which is faster but gives coarser
                // edges.
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, w, h, false);
                return saveBitmap(this.bitmap);
            } else {
                while (h >= height + 100) {
                    w = (int) (0.8 * w);
                    h = (int) (0.8 * h);
                }
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, w, h, false);
                return saveBitmap(this.bitmap);
            }


        } else {
            return saveBitmap(this.bitmap);
        }
    }

    /**
     * Writes the bitmap as a full-quality PNG to a fixed file in an app-named folder on external
     * storage, registers it in MediaStore and returns the file's own URI rather than the
     * MediaStore one. A null or recycled bitmap returns null. The file name never changes, so each
     * call overwrites the previous output.
     */
    public Uri saveBitmap(Bitmap bitmap) {

        if (bitmap == null || (bitmap != null && bitmap.isRecycled())) {
            return null;
        }
        // The app-named folder is created on first use; if the write below then fails, the method
        // returns null.
        File path = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        if (!path.exists()) {
            path.mkdirs();
        }
        // The format adds _0.png to the app name, so an app named Editor gets Editor_0.png.
        savedFile = new File(path, String.format("%s_%d.png", getString(R.string.app_name) + "", 0));

        // An existing file is deleted and recreated empty before it is written again.
        if (savedFile.exists()) {
            boolean deleted = savedFile.delete();
            if (deleted) {
                try {
                    savedFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A failed write returns null and registers nothing.
        try {
            FileOutputStream out = new FileOutputStream(savedFile);
            try {
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                if (!written) return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable t) {
            // other errors are ignored; the file is still registered below
        }
        // Registers the path, title and PNG type so that gallery apps can list the image; the URI
        // returned by the insert is not kept.
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name) + "");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, savedFile.getAbsolutePath());
        Uri uri = Uri.fromFile(savedFile.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri;
    }

    /**
     * Returns true when the read permission is already held or the system is older than M.
     * Otherwise it requests the permission under the given code and returns false, and the answer
     * arrives in onRequestPermissionsResult.
     */
    private boolean requestStoragePermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 51 is handled here. A grant shows a short snackbar (duration -1 is the short
        // length), and a denial asks again under code 1, which this method ignores.
        if (requestCode == 51) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(findViewById(R.id.start), R.string.permissiongranted, -1).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.requestStoragePermission(1);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1500 ms close the screen; the first press only sets the flag.
        if (this.exiting) {
            super.onBackPressed();
            return;
        } else {
            exiting = true;

        }
        // The posted runnable clears the flag, so a later press starts a new window; the Handler
        // uses the calling thread's looper, which here is the main one.
        new Handler().postDelayed(new ExitResetRunnable(this), 1500);
    }

    /**
     * Configures remote config with developer mode off and fetches with a 10-second cache expiry.
     * Completion goes to ConfigSuccessListener and failure to ConfigErrorListener, and both
     * listeners hold this activity.
     */
    private void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Shows a toast and skips the fetch when no instance is returned.
        if (remoteConfig == null) {
            Toast.makeText(MustacheMenu.this, "Remote is Unavailable Right Now", Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setDeveloperModeEnabled(false);
        remoteConfig.setConfigSettings(settingsBuilder.build());
        remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled();
        remoteConfig.fetch(10).addOnCompleteListener(new ConfigSuccessListener(this, remoteConfig)).addOnFailureListener(new ConfigErrorListener(this));
    }

    /**
     * Builds and shows a new update dialog on each call. It is a local dialog, separate from the
     * rate dialog field, and its yes and no listeners receive it directly so they can dismiss it.
     */
    final void showUpdateDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_IAPTheme);
        dialog.setContentView(R.layout.app_update_alert_dialog);
        dialog.findViewById(R.id.yesUpdate).setOnClickListener(new UpdateYesListener(this, dialog));
        dialog.findViewById(R.id.noUpdate).setOnClickListener(new UpdateNoListener(this, dialog));
        dialog.show();
    }

    /**
     * Looks up the MediaStore image row whose stored data path equals the file's absolute path and
     * deletes only the first match; a null file does nothing.
     */
    private void deleteFromMediaStore(File filePath) {
        if (filePath == null) {
            return;
        }
        String[] filter = {MediaStore.Images.Media._ID};
        String[] selectionArgs = {filePath.getAbsolutePath()};
        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        // The path goes in as a selection argument rather than into the SQL text.
        Cursor imageCursor = contentResolver.query(queryUri, filter, MediaStore.Images.Media.DATA + " = ?", selectionArgs, null);

        if (imageCursor.moveToFirst()) { // if the path exists in mediastore
            int idIndex = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            long id = imageCursor.getLong(idIndex); // delete this row
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(uri, null, null);
        }
        imageCursor.close();
    }
}
