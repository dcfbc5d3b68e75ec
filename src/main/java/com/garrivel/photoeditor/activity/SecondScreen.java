/*
 * Lets the user take a photo or pick one from the gallery, sends it through the crop library's
 * activity and, once cropping succeeds, stores the cropped Uri in imageUri and calls launchEditor.
 * Request code 1888 marks camera results, code 20 gallery results, and the crop library's own code
 * the cropped image. On SDK 19 and below the camera returns its image in the result intent; above
 * that, openCamera first chooses a file in tempDir and keeps its path in photoPath, which
 * onSaveInstanceState and onCreate carry across recreation.
 */
package com.garrivel.photoeditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.AdsHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SecondScreen extends BaseActivity {


    private int sdkVersion;
    private String manufacturer;
    /**
     * Empty until openCamera chooses an output file; the camera result on SDK 20 and above reads
     * it back.
     */
    String photoPath="";
    /**
     * Computed once when the class is loaded, as a subfolder of the shared Pictures directory.
     */
    public static final String tempDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/samplestudio/.temp";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondscreen);
        if (savedInstanceState != null) {
            // The default argument keeps the empty string when the key is absent from the saved
            // state.
            photoPath = savedInstanceState.getString("photoPath", photoPath);
        }

        sdkVersion = Build.VERSION.SDK_INT;
        manufacturer = Build.MANUFACTURER;
        findViewById(R.id.camera).setOnClickListener(new CameraPermissionClickListener(this));
        findViewById(R.id.gallery).setOnClickListener(new StoragePermissionClickListener(this));
        findViewById(R.id.viewAll).setOnClickListener(new OpenFolderClickListener(this));
        findViewById(R.id.folderBtn).setOnClickListener(new OpenFolderClickListener(this));
        findViewById(R.id.rateBtn).setOnClickListener(new RateAppClickListener(this));
        AdsHelper.showBanner(this,(LinearLayout) findViewById(R.id.bottom_ad_layout));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The screen may be destroyed while the camera app is in front; its result needs the path.
        outState.putString("photoPath", photoPath);
    }

    void dispatchCamera(View v){
        // Older devices return the photo in the result intent, newer ones write to photoPath
        if(sdkVersion <= 19)
        {
            Camera(v);
        }
        else
        {
            openCamera(v);
        }

    }

    public void openGallery(View v){
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The Pictures directory goes in as the data Uri with an image type filter; the picked
        // image comes back in onActivityResult under request code 20.
        intent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(intent, 20);
    }

    public void openCamera(View v){

        try {
            // When external storage is not mounted nothing happens: no camera and no toast.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File mFileTemp = createTempImageFile();
                // photoPath is set before the camera starts, because the result handler builds the
                // crop source from it.
                photoPath = mFileTemp.getAbsolutePath();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
                startActivityForResult(cameraIntent, 1888);
            }
        }catch (Exception e){
            Log.d("SecondScreen", "openCamera: " + e.getMessage());
            Toast.makeText(this,"problem access in camera",Toast.LENGTH_LONG).show();

        }
    }

    public File createTempImageFile() {

        File mFileTemp;
        File tmpdir = new File(tempDir);
        // If the temp folder is missing and mkdirs fails, the app's internal files directory is
        // used instead.
        if (!tmpdir.exists()) {
            if (!tmpdir.mkdirs()) {
                mFileTemp = getFilesDir();
            }else{
                mFileTemp = tmpdir;
            }
        }else{
            mFileTemp = tmpdir;
        }

        // The name has one-second resolution, so two calls within the same second return the same
        // path; the file itself is not created here.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mFileTemp.getAbsolutePath() + File.separator + "temp_" + timeStamp + ".jpg");
    }

    public void Camera(View v){
        // No EXTRA_OUTPUT is given, so the result handler reads the image from the returned
        // intent's data.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 1888);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three sources use the same crop setup: guidelines on, centre-inside scaling,
        // a requested size of 600 x 600 and a free aspect ratio.
        if(requestCode==1888 && resultCode==RESULT_OK) {
            if(sdkVersion <= 19) {
                Uri selectedImage = data.getData();
                // A missing or empty Uri stops here with a toast and no crop is started.
                if (selectedImage == null || selectedImage == Uri.EMPTY) {
                    Toast.makeText(this, "Uri is null,please try another image", Toast.LENGTH_SHORT).show();
                } else {



                    CropImage.ActivityBuilder builder = CropImage.activity(selectedImage);
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
                    builder.setRequestedSize(600, 600);
                    builder.setFixAspectRatio(false);
                    builder.start(SecondScreen.this);
                }

            }else if(sdkVersion >= 20){

                if(requestCode==1888 && resultCode==RESULT_OK) {

                    // The crop source is the file the camera wrote at photoPath.
                    CropImage.ActivityBuilder builder = CropImage.activity(Uri.fromFile(new File(photoPath)));
                    builder.setGuidelines(CropImageView.Guidelines.ON);
                    builder.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
                    builder.setRequestedSize(600, 600);
                    builder.setFixAspectRatio(false);
                    builder.start(SecondScreen.this);
                }

            }
        }else{
            if (requestCode == 20 && resultCode == RESULT_OK) {

                // A gallery pick passes its returned Uri straight to the crop activity.
                CropImage.ActivityBuilder builder = CropImage.activity(data.getData());
                builder.setGuidelines(CropImageView.Guidelines.ON);
                builder.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
                builder.setRequestedSize(600, 600);
                builder.setFixAspectRatio(false);
                builder.start(SecondScreen.this);
            }
        }



        // This check runs after the branches above whatever they did; on success imageUri is set
        // before launchEditor reads it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK)
            {

                imageUri = result.getUri();
                launchEditor();
            }else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error shows a toast; a result code that is neither success nor the error
                // code does nothing.
                result.getError();
                Toast.makeText(this, "Crop Error,please select another image.", Toast.LENGTH_LONG).show();
            }
        }

    }

}
