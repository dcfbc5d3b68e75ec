/*
 * Loads the picture whose content URI arrives in the launching intent, shrinks it to fit the
 * screen, shows it and sizes a sticker layer over it so accessory images can be placed on top. The
 * accessory tabs fill a bottom strip with bundled drawables and then with remote items from a JSON
 * catalogue, which is downloaded from Firebase Storage or read from assets and kept in
 * AppData.items. Tapping an entry adds a sticker, or replaces one, and downloads the item's file
 * into the app files directory when no copy is there yet. Back presses close the open panels one
 * level at a time before an exit dialog appears. UiUtils.photoHolder decides add versus replace
 * (null means add), and StickerManager.stickerLayout, selectedAccessory, opacityValue and
 * useRootView are shared by many methods.
 */
package com.garrivel.photoeditor.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.StickerCategory;

import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.AdsHelper;
import com.garrivel.photoeditor.helpers.AppData;
import com.garrivel.photoeditor.helpers.ItemData;
import com.garrivel.photoeditor.helpers.PermissionsHelper;
import com.garrivel.photoeditor.helpers.ResourceLists;
import com.garrivel.photoeditor.helpers.UiUtils;
import com.garrivel.photoeditor.stickers.StickerManager;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.StickerView;

/**
 * Also registered as a touch listener; onTouch and onTouchEvent below both return true, so every
 * event that reaches them is consumed.
 */
public class MustacheMainEditor extends BaseActivity implements View.OnTouchListener {

    static final String TAG = MustacheMainEditor.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; onCreate sets it before loadItemsList and
     * populateAccessoryRow resolve child paths such as "items/items.txt" against it.
     */
    public static StorageReference storageRoot;

    FrameLayout opacityContainer;

    StickerView stickerView;

    /**
     * Replaced with a fresh ResourceLists on every tab click in onAccessoryTabClick;
     * showAccessoryCategory reads it too, so it expects an earlier tab click to have filled it.
     */
    private ResourceLists categoryItems;

    private LinearLayout bottomIconsContainer, bottomChildGroup;
    FrameLayout bottomChildContainer, colorChildContainer;
    private RelativeLayout doneResetContainer;

    /**
     * circularRevealShow and circularRevealHide take currentTab's width and its index in its
     * parent to place the reveal centre, and back handling resets currentTab from lastTab or
     * defaultTab.
     */
    View currentTab, defaultTab, lastTab;
    private int screenWidth, screenHeight;
    private ImageView colorIcon;
    ImageView bottomImage;

    private Bitmap overlayBitmap;
    /**
     * Category of the row on show; new stickers get it through setType, and showAccessoryCategory
     * compares against it to skip rebuilding the same row.
     */
    private StickerCategory selectedAccessory;
    /**
     * imageWidth and imageHeight follow each rescale step, while displayWidth and displayHeight
     * hold the raw screen size used as the shrink limit in onCreate.
     */
    private int displayWidth, displayHeight, imageWidth, imageHeight;

    /**
     * Alpha from 0 to 255 given to stickers in loadStickerFile; each add resets it to 255.
     */
    int opacityValue, scaledWidth, scaledHeight;
    Bitmap imageBitmap;

    RelativeLayout checkLayout;


    /**
     * Java gives every boolean field false by default, so all five start false. useRootView picks
     * which view launchFilterEditor captures and whether a back press opens the save dialog.
     */
    boolean stickerSelected, colorSelected, opacitySelected, customBgSet, useRootView = false;
    AlertDialog hintDialog;


    private FirebaseStorage storage = FirebaseStorage.getInstance();
    SharedPreferences prefs;
    /**
     * Name of the private SharedPreferences file opened in onCreate; dontShowAgainKey is the key
     * meant for entries in it.
     */
    private String hintPrefName = "hintDPrefN";
    String dontShowAgainKey = "dontshowagain";
    AssetManager assetManager = null;
    Uri sourceImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mustache_main_editor);

        // Must run before loadItemsList, which calls storageRoot.child straight away.
        storageRoot = storage.getReferenceFromUrl(getString(R.string.firebase_base_url));
        loadItemsList();

        opacityValue = 255;//important to set it here as it is used by accessory for setting its transparency
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        bottomIconsContainer = (LinearLayout) findViewById(R.id.bottom_icons_container);

        bottomChildContainer = (FrameLayout) findViewById(R.id.bottom_child_view_container);

        colorIcon = (ImageView) findViewById(R.id.color_icon);
        // The colour and opacity icons, the seek bar, and each tab below get a small listener
        // object built with this activity, so the reaction to each click is defined in those
        // classes.
        colorIcon.setOnClickListener(new VisibilityToggleClickListener(this));


        bottomChildGroup = (LinearLayout) findViewById(R.id.bottom_child_viewGroup);

        colorChildContainer = (FrameLayout) findViewById(R.id.color_child_view_container);

        /*
        * opacity seekbar
        * */

        ImageView opacityIcon = (ImageView) findViewById(R.id.opace_icon);

        opacityIcon.setOnClickListener(new ToggleVisibilityClickListener(this));

        opacityContainer = (FrameLayout) findViewById(R.id.opacitySeekBarFrameLayout);
        SeekBar opacitySeekBar = (SeekBar) findViewById(R.id.seek_opacity);

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        LinearLayout colorChildViewGroup = (LinearLayout) findViewById(R.id.color_bottom_child_viewGroup);
        // Each entry must be a string Color.parseColor accepts, such as "#FF0000"; a bad entry
        // throws IllegalArgumentException here and stops onCreate.
        String strColorList[] = getResources().getStringArray(R.array.color_array);
        for(int i = 0; i < strColorList.length; ++i) {
            Button btn = new Button(this);
            int mColor = Color.parseColor(strColorList[i]);
            btn.setBackgroundColor(mColor);
            // The raw colour string is kept as the tag, so the click listener can read which
            // colour the button stands for.
            btn.setTag(""+strColorList[i]);
            btn.setOnClickListener(new ColorTagClickListener(this));


            // 80 by 60 dp becomes pixels on this screen, 240 by 180 at density 3; setMargins,
            // however, takes plain pixels.
            int wPixels = UiUtils.dpToPx(MustacheMainEditor.this, 80);
            int hPixels = UiUtils.dpToPx(MustacheMainEditor.this, 60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wPixels, hPixels);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.setMargins(5,0,3,0);
            btn.setLayoutParams(params);
            colorChildViewGroup.addView(btn);

        }



        findViewById(R.id.reset).setOnClickListener(new ImageUriClickListener(this));

        findViewById(R.id.done).setOnClickListener(new SaveAndShareClickListener(this));

        findViewById(R.id.stickerlayout).setOnClickListener(new OpenStickerFragmentClickListener(this));

        findViewById(R.id.textlayout).setOnClickListener(new OpenStickerFragmentTopBarClickListener(this));

        findViewById(R.id.hatlayout).setOnClickListener(new MainEditorCustomBgClickListener(this));

        findViewById(R.id.gogglelayout).setOnClickListener(new MainEditorPanelAClickListener(this));

        findViewById(R.id.hairlayout).setOnClickListener(new MainEditorPanelBClickListener(this));

        findViewById(R.id.beardlayout).setOnClickListener(new MainEditorSelectClickListener(this));

        findViewById(R.id.mustachelayout).setOnClickListener(new EditorOverlayClickListener(this));



        doneResetContainer = (RelativeLayout) findViewById(R.id.done_reset_container);

        bottomImage = (ImageView) findViewById(R.id.bottom);
        checkLayout = (RelativeLayout) findViewById(R.id.check);
        // The check control stays hidden until a sticker has been added (addStickerFromView,
        // downloadSticker); at that point the done and reset controls are hidden in turn.
        checkLayout.setOnClickListener(new MainEditorUndoClickListener(this));
        checkLayout.setVisibility(View.INVISIBLE);



        String imagePath = null;
        Intent intent = getIntent();
        // The URI arrives as a string extra under "image_Uri"; without that extra imagePath stays
        // null.
        if (intent.hasExtra("image_Uri")) {
            imagePath = intent.getStringExtra("image_Uri");
        }


        sourceImageUri = Uri.parse(imagePath);
        if(sourceImageUri != null) {
            try {


                // FileNotFoundException is an IOException, so an unreadable URI lands in the catch
                // below, and the early return there also skips the ad banner and the hint dialog
                // set-up.
                InputStream stream = getContentResolver().openInputStream(sourceImageUri);
                imageBitmap =  BitmapFactory.decodeStream(stream);
                stream.close();
                // Content that is no image decodes to null and is turned away by the check below.
                if (imageBitmap != null) {
                    imageWidth = imageBitmap.getWidth();
                    imageHeight = imageBitmap.getHeight();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            displayWidth = metrics.widthPixels;
            displayHeight = metrics.heightPixels;
            // Shrinking starts only when both sides exceed the screen by at least 100 px. For
            // example, with a 1080x1920 screen and a 3000x4000 image, the width is smaller, so the
            // width is cut by 20% per step: 2400, 1920, 1536, 1228, 982. It stops below 1180,
            // leaving 982x1310.
            if (imageWidth >= displayWidth + 100 && imageHeight >= displayHeight + 100) {

                if (imageWidth < imageHeight) {
                    while (imageWidth >= (displayWidth + 100)) {

                        imageWidth = (int) (imageWidth * 0.8);
                        imageHeight = (int) (imageHeight * 0.8);
                    }
                    // Filtering is off here (last argument false), so the reduced copy is sampled
                    // without smoothing.
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);

                } else {
                    while (imageHeight >= (displayHeight + 100)) {

                        imageWidth = (int) (imageWidth * 0.8);
                        imageHeight = (int) (imageHeight * 0.8);

                    }
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);

                }
            }
            if (imageBitmap == null) {
                Toast.makeText(this, "Please select image", Toast.LENGTH_SHORT).show();
                return;
            }
            // Read again because createScaledBitmap may have replaced imageBitmap with a smaller
            // copy.
            imageWidth = imageBitmap.getWidth();
            imageHeight = imageBitmap.getHeight();
            // displayImage decodes the URI a second time on its own, so the bitmap sized here is
            // replaced there.
            displayImage(true);
        }


        loadAds(0);

        // The hint dialog is only built here; its two buttons get listeners that receive this
        // activity, and nothing in this class calls hintDialog.show().
        prefs = getSharedPreferences(hintPrefName, MODE_PRIVATE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MustacheMainEditor.this);
        View dialogView = LayoutInflater.from(MustacheMainEditor.this).inflate(R.layout.image_adjust_hint_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogView.findViewById(R.id.dontShowAgainBtn).setOnClickListener(new DismissSaveClickListener(this));
        dialogView.findViewById(R.id.okkBtn).setOnClickListener(new DismissClickListener(this));
        hintDialog = dialogBuilder.create();

    }


    /**
     * Clears the four panel flags in one step; useRootView is left as it is.
     */
    final void resetFlags(){
        colorSelected = stickerSelected = opacitySelected = customBgSet = false;
    }


    /**
     * resizeLayouts is passed to the pre-draw listener, which decides whether the container and
     * sticker layers are resized once the image has been laid out.
     */
    public void displayImage(final boolean resizeLayouts) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int dWidth = metrics.widthPixels;
        int dHeight = metrics.heightPixels;
        float mDensity = getResources().getDisplayMetrics().density;
        // Takes 60 dp off the usable height, 180 px at density 3, so the fitted image leaves room
        // for the bottom bar.
        dHeight -= (int) (60 * mDensity);

        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootRelative);
        int width = rl.getMeasuredWidth();
        int height = rl.getMeasuredHeight();

        try {
            // decodeScaledImage also writes its result into imageBitmap, which is what the scaling
            // branches below read.
            Bitmap scaledImage = decodeScaledImage(this, sourceImageUri);
            imageWidth = scaledImage.getWidth();
            imageHeight = scaledImage.getHeight();

            if (imageWidth >= dWidth + 100 && imageHeight >= dHeight + 100) {
                scaledImage.isRecycled();
                if (imageWidth < imageHeight) {
                    while (imageWidth >= (dWidth + 100)) {

                        imageWidth = (int) (imageWidth * 0.8);
                        imageHeight = (int) (imageHeight * 0.8);
                    }
                    // This is the same 0.8-per-step shrink as in onCreate, measured against the
                    // reduced dHeight, so an image that fit under the raw screen height can still
                    // be cut here.
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);

                } else {
                    while (imageHeight >= (dHeight + 100)) {

                        imageWidth = (int) (imageWidth * 0.8);
                        imageHeight = (int) (imageHeight * 0.8);

                    }
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);
                }
            } else {
                bottomImage.setImageBitmap(scaledImage);

            }
            Bitmap orientedImage;
            // scaleToFit then stretches or shrinks the bitmap so its longer side exactly matches
            // dWidth or dHeight; that result is the one shown.
            orientedImage = scaleToFit(imageBitmap, dWidth, dHeight);
            rotateToLandscape(orientedImage);
            bottomImage.setImageBitmap(orientedImage);

            // Sizing has to wait for a pre-draw pass, because the image view only knows its final
            // size after layout.
            bottomImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawResizeListener(this, rl, resizeLayouts));

        } catch (Exception e) {
            finish();
        }

    }

    /**
     * Gives main_root and the sticker layout the same width and height, so sticker coordinates
     * match the shown image; bringToFront keeps the sticker layer above the picture.
     */
    void resizeLayouts(int width, int height) {


        //resize container
        RelativeLayout mainRoot = (RelativeLayout) findViewById(R.id.main_root);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) mainRoot.getLayoutParams();
        params.width = width;
        params.height = height;
        mainRoot.setLayoutParams(params);
        mainRoot.requestLayout();

        //resize sticker
        StickerManager.stickerLayout = (RelativeLayout) findViewById(R.id.sticker_rl_layout);
        params = (RelativeLayout.LayoutParams) StickerManager.stickerLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        StickerManager.stickerLayout.setLayoutParams(params);
        StickerManager.stickerLayout.requestLayout();
        StickerManager.stickerLayout.bringToFront();

        // stickerView is first set here, so addStickerFromView, loadStickerFile and the back
        // handling need resizeLayouts to have run already.
        stickerView = (StickerView) findViewById(R.id.sticker_view_bear);
        stickerView.setOnStickerOperationListener(new StickerOperationListener(this));

    }


    /**
     * Only DrawableSticker instances count. Storing one in UiUtils.photoHolder makes later picks
     * replace it instead of adding a new sticker, and its category row is opened.
     */
    void applySticker(Sticker sticker) {

        //acquire data from a class that directly implements Sticker interface

        if(sticker instanceof DrawableSticker) {
            UiUtils.photoHolder = (DrawableSticker) sticker;
            StickerCategory cat = UiUtils.photoHolder.getType();
            showAccessoryCategory(cat);
        }
    }

    private void showAccessoryCategory(StickerCategory category) {
        // Re-selecting the category already on show, with the strip open, leaves the row as it is
        // instead of rebuilding it and reloading its remote icons.
        if(selectedAccessory == category && bottomChildContainer.getVisibility() == View.VISIBLE) {

            return;//if category selection is same as previous dont show the child container return

        }

        bottomChildContainer.setVisibility(View.VISIBLE);//it may not be expanded
        selectedAccessory = category;

        if(selectedAccessory == StickerCategory.HAIR) {

            // Each short tag is matched by substring against catalogue item names in
            // populateAccessoryRow; categories other than these four only make the strip visible.
            populateAccessoryRow(categoryItems.imageIcons, "hai");
        }
        else if(selectedAccessory == StickerCategory.HAT) {

            populateAccessoryRow(categoryItems.hatIcons, "hat");
        }
        else if(selectedAccessory == StickerCategory.GOGGLE) {

            populateAccessoryRow(categoryItems.goggleIcons, "gogg");
        }
        else if(selectedAccessory == StickerCategory.MUSTACHE) {

            populateAccessoryRow(categoryItems.mustacheIcons, "mus");
        }

    }

    /**
     * Fits by the longer side and keeps the aspect ratio, with filtering on. A 982x1310 bitmap and
     * a height of 1740 give a width of 982 × 1740 / 1310 = 1304, so the result is 1304x1740.
     * Square or landscape input is scaled to the given width instead.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, int width,
                                    int height){

        if(((float)bitmap.getHeight()) > bitmap.getWidth()){
            return Bitmap.createScaledBitmap(bitmap,
                    (int)(bitmap.getWidth() * ((float)height /
                            bitmap.getHeight())),height, true);
        } else{
            return Bitmap.createScaledBitmap(bitmap, width, (int)
                    (bitmap.getHeight() * ((float)width / bitmap.getWidth())),
                    true);
        }
    }

    /**
     * Returns the input itself when it is portrait or square; a wider-than-tall bitmap comes back
     * as a new bitmap turned 90 degrees clockwise, so its width and height swap.
     */
    public Bitmap rotateToLandscape(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();

        if(width <= height){
            // portrait bitmap... do nothing.
            return input;
        }
        // landscape bitmap... rotate it.
        else {
            Matrix mat = new Matrix();
            mat.postRotate(90);

            return Bitmap.createBitmap(input, 0, 0, width, height, mat, true);
        }
    }

    private Bitmap decodeScaledImage(
            MustacheMainEditor editor, Uri selectedImage) throws IOException {
        InputStream fis = null;

        try {
            // A FileNotFoundException is logged and leaves fis null instead of reaching the
            // caller.
            fis = getContentResolver().openInputStream(selectedImage);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            fis = null;
        }

        // The decoded bitmap goes straight into the imageBitmap field, so callers and this method
        // share that reference.
        imageBitmap= BitmapFactory.decodeStream(fis);
        if (fis != null) fis.close();

        int width = imageBitmap.getWidth();
        int height = imageBitmap.getHeight();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenW = metrics.widthPixels;
        int screenH = metrics.heightPixels;

        // This is the same shrink rule as in onCreate: both sides must exceed the screen by 100
        // px, and then the shorter side's dimension is cut by 20% per step.
        if (width >= screenW + 100 && height >= screenH + 100) {
            if (width < height) {
                while (width >= (screenW + 100)) {

                    width = (int) (width * 0.8);
                    height = (int) (height * 0.8);
                }
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);

            } else {
                while (height >= (screenH + 100)) {

                    width = (int) (width * 0.8);
                    height = (int) (height * 0.8);

                }
                imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);

            }

        }

        return imageBitmap;
    }

    /**
     * Two paths that differ only in source view: rootRelative when useRootView is set, otherwise
     * main_root. The caller owns the returned bitmap.
     */
    public Bitmap launchFilterEditor() {

        Bitmap img;
        if (useRootView) {

            View v1 = findViewById(R.id.rootRelative);

            v1.setDrawingCacheEnabled(true);
            // The drawing-cache copy is used only for its size; the view is then drawn onto a
            // fresh ARGB_8888 canvas, which takes in the sticker children, and the cache copy is
            // recycled.
            Bitmap bmpWithBorder = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            Bitmap bitmap = Bitmap.createBitmap(bmpWithBorder.getWidth(), bmpWithBorder.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v1.draw(canvas);

            recycleBitmap(bmpWithBorder);
            img = bitmap;

        }

        else {
            View v1 = findViewById(R.id.main_root);

            v1.setDrawingCacheEnabled(true);
            Bitmap bmpWithBorder = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            Bitmap bitmap = Bitmap.createBitmap(bmpWithBorder.getWidth(), bmpWithBorder.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v1.draw(canvas);

            recycleBitmap(bmpWithBorder);
            img = bitmap;
        }
        return img;
    }

    void onAccessoryTabClick(View v) {

        // The icon lists are rebuilt on every tab click, and showAccessoryCategory later reads
        // this instance.
        categoryItems = new ResourceLists();
        categoryItems.loadDrawableIds();

        // ViewAnimationUtils.createCircularReveal exists only from API 21, so older devices get
        // the slide-up animation instead.
        if(Build.VERSION.SDK_INT >= 21) {
            bottomIconsContainer.setVisibility(View.INVISIBLE);

            circularRevealShow(bottomChildContainer);
        }
        else {
            slideUpShow(bottomChildContainer, bottomIconsContainer);

        }

        int id = v.getId();
        // Only these four tab ids set a category and fill the row; any other id leaves
        // selectedAccessory and the row untouched.
        switch(id) {
            case R.id.hairlayout:
                selectedAccessory = StickerCategory.HAIR;

                populateAccessoryRow(categoryItems.imageIcons, "hai");

                break;
            case R.id.hatlayout:
                selectedAccessory = StickerCategory.HAT;
                populateAccessoryRow(categoryItems.hatIcons, "hat");

                break;
            case R.id.mustachelayout:

                selectedAccessory = StickerCategory.MUSTACHE;
                populateAccessoryRow(categoryItems.mustacheIcons, "mus");

                break;
            case R.id.gogglelayout:
                selectedAccessory = StickerCategory.GOGGLE;

                populateAccessoryRow(categoryItems.goggleIcons, "gogg");

                break;


        }




    }

    private void populateAccessoryRow(Integer iconArray[], String tag) {

        if (bottomChildGroup != null) {
            // The row is cleared first, so bundled icons always take positions 0 to length-1,
            // followed by the catalogue entries.
            bottomChildGroup.removeAllViews();
        }

        int drawableCount = iconArray.length;
        for(int i = 0; i < drawableCount; ++i) {

            int resId = iconArray[i];
            ImageView iconImage = new ImageView(MustacheMainEditor.this);
            iconImage.setImageResource(resId);
            // The tag holds the drawable resource id, which addStickerFromView casts back to
            // Integer.
            iconImage.setTag(iconArray[i]);
            iconImage.setOnClickListener(new EditorClickListener(this));
            LinearLayout.LayoutParams params;

            int wPixels = UiUtils.dpToPx(MustacheMainEditor.this, 70);
            int hPixels = UiUtils.dpToPx(MustacheMainEditor.this, 60);
            params = new LinearLayout.LayoutParams(wPixels, hPixels);
            params.gravity = Gravity.CENTER_VERTICAL;
            iconImage.setLayoutParams(params);
            bottomChildGroup.addView(iconImage);


        }

        ItemData itemData = new ItemData();

        // Only the first item whose name contains the tag is taken, so the order of AppData.items
        // decides between several matches; for example, "hai" matches a name such as "hair".
        for (ItemData itemD : AppData.items) {
            if (itemD.getName().contains(tag)) {

                itemData.setName(itemD.getName());
                itemData.setTags(itemD.getTags());
                break;
            }
        }

        // An empty name means the loop found no catalogue item for this tag, so only the bundled
        // icons stay in the row.
        if (itemData.getName().isEmpty()) {
            return;
        }

        String[] fileList = itemData.getTags();
        for (int i = 0; i < fileList.length; i++) {

            ImageView iconImage = new ImageView(MustacheMainEditor.this);

            LinearLayout.LayoutParams params;

            int wPixels = UiUtils.dpToPx(MustacheMainEditor.this, 90);
            int hPixels = UiUtils.dpToPx(MustacheMainEditor.this, 60);
            params = new LinearLayout.LayoutParams(wPixels, hPixels);
            params.gravity = Gravity.CENTER_VERTICAL;
            iconImage.setLayoutParams(params);
            // drawableCount is passed so downloadSticker can turn a view's index in the row into
            // an index into fileList.
            iconImage.setOnClickListener(new OptionClickListener(this, drawableCount, fileList));

            bottomChildGroup.addView(iconImage);

            // Slashes are removed so each catalogue path maps to one flat file in the app files
            // directory; for example, "items/hat/a.png" becomes "itemshata.png".
            String fileName = fileList[i].replace("/", "");
            File mFile = new File(getFilesDir(), fileName);
            try {
                // A cached file is shown from disk; otherwise the icon is streamed from Firebase
                // Storage under the same path, and both requests show R.mipmap.icon until the
                // image arrives.
                if (mFile.isFile()) {
                    DrawableRequestBuilder request = Glide.with(getApplicationContext())
                            .load(mFile);
                    request.placeholder(R.mipmap.icon);
                    request.into(iconImage);

                } else {
                    StorageReference fileRef = storageRoot.child("" + fileList[i]);
                    DrawableRequestBuilder request = Glide.with(getApplicationContext())
                            .using(new FirebaseImageLoader())
                            .load(fileRef);
                    request.placeholder(R.mipmap.icon);
                    request.into(iconImage);
                }
            } catch (Exception e) {
            }

        }


    }

    void addStickerFromView(View v) {

        // Works only for bundled icons, whose tag is an Integer resource id set in
        // populateAccessoryRow.
        int id = (Integer)v.getTag();
        opacityValue = 255;//always set opacity to max

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), id);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(),bmp));
        sticker.setType(selectedAccessory);

        // A null photoHolder means nothing is selected for editing, so the sticker is added;
        // otherwise the selected one is replaced.
        if(UiUtils.photoHolder == null){
            stickerView.addSticker(sticker);
        }else {

            stickerView.replaceSticker(sticker);
        }

        checkLayout.setVisibility(View.VISIBLE);
        doneResetContainer.setVisibility(View.INVISIBLE);

    }

    void downloadSticker(View view, int categoryCount, String[] fileList) {

        if(view == null) {
            return;
        }

        LinearLayout parent = (LinearLayout)view.getParent();
        int index = parent.indexOfChild(view);
        // Remote icons follow the bundled ones in the row. With 5 bundled icons, a tap on the view
        // at index 7 gives pos = 7 - 5 = 2, the third catalogue file.
        int pos = index - categoryCount;

        String fileName = fileList[pos].replace("/", "");
        File mFile = new File(getFilesDir(), fileName);
        // A file already saved under the flattened name is used without going online.
        if (mFile.isFile()) {
            loadStickerFile(mFile);
        } else {

            if (UiUtils.isNetworkAvailable(MustacheMainEditor.this)) {
                try {
                    // The empty target file is created first and getFile writes into it; the
                    // sticker is only added once the success listener runs.
                    mFile.createNewFile();
                    StorageReference fileRef = storageRoot.child("" + fileList[pos]);
                    FileDownloadTask downloadTask = fileRef.getFile(mFile);
                    downloadTask.addOnSuccessListener(new ItemDownloadSuccessListener(this, mFile));
                    downloadTask.addOnFailureListener(new FailureListener(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
		    else {
                Toast.makeText(this, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
            }
        }


        // This runs right away, whatever the outcome, so the check control appears even while a
        // download is still pending or after it fails.
        opacityValue = 255;//always set opacity to max
        checkLayout.setVisibility(View.VISIBLE);
        doneResetContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * The new sticker takes the current opacityValue as alpha and a white tint before it is added
     * or replaces the selected one.
     */
    void loadStickerFile(File file) {


        try {

            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(),bmp));
            sticker.setType(selectedAccessory);
            sticker.setAlpha(opacityValue);
            sticker.setTint(Color.WHITE);
            if (UiUtils.photoHolder == null) {
                stickerView.addSticker(sticker);
            } else {
                stickerView.replaceSticker(sticker);
            }
        } catch (Exception e) {
            // Deleting the file means the next tap finds no cached copy and downloads it again
            // instead of reusing a file that failed to decode.
            file.delete();
        }

    }

    void circularRevealShow(View v) {

        try {
            int tabWidth = currentTab.getWidth();
            int currentTabIndex = ((LinearLayout)currentTab.getParent()).indexOfChild(currentTab);
            // The centre assumes tabs of equal width: with 200 px tabs and the third tab (index
            // 2), cX = 2 × 200 + 100 = 500. The radius grows from 0 to the screen width.
            int cX = (currentTabIndex * tabWidth) + (tabWidth / 2);
            int cY = v.getHeight() / 2;
            int startRadius = 0;
            int finalRadius = screenWidth;

            Animator reveaAnim = ViewAnimationUtils.createCircularReveal(v, cX, cY, startRadius, finalRadius);
            v.setVisibility(View.VISIBLE);
            reveaAnim.start();
        } catch(Exception e) {
        }
    }

    void slideUpShow(final View dest, final View src) {

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // dest is made visible before the animation starts so the slide can be seen; src is hidden
        // only when it ends.
        dest.setVisibility(View.VISIBLE);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {}
            @Override
            public void onAnimationRepeat(Animation arg0) {}
            @Override
            public void onAnimationEnd(Animation arg0) {
                src.setVisibility(View.INVISIBLE);
            }
        });
        dest.startAnimation(anim);


    }



    private void circularRevealHide(final View v, final LinearLayout id) {

        try {
            int tabWidth = currentTab.getWidth();
            int currentTabIndex = ((LinearLayout)currentTab.getParent()).indexOfChild(currentTab);
            int cX = (currentTabIndex * tabWidth) + (tabWidth / 2);
            int cY = v.getHeight() / 2;
            // This is the reverse of circularRevealShow. Hiding and clearing the row are left to
            // the listener, because the view must stay visible while the circle shrinks.
            int startRadius = screenWidth;
            int finalRadius = 0;

            Animator reveaAnim = ViewAnimationUtils.createCircularReveal(v, cX, cY, startRadius, finalRadius);
            reveaAnim.addListener(new HideViewAnimatorListener(this, id, v));
            reveaAnim.start();
        } catch(Exception e) {
        }
    }

    private void slideDownHide(final View targetView, final LinearLayout sourceView) {

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {}
            @Override
            public void onAnimationRepeat(Animation arg0) {}
            @Override
            public void onAnimationEnd(Animation arg0) {
                // The view is hidden only after the slide ends, otherwise the animation would not
                // be seen.
                targetView.setVisibility(View.INVISIBLE);
                if(sourceView != null) {
                    sourceView.removeAllViews();//for saving space if image result is loaded in list
                }

            }
        });
        targetView.startAnimation(anim);
    }

    @Override
    protected void onDestroy() {
        // Both fields are recycled through the null- and recycled-safe helper, so bitmaps never
        // created or already freed are skipped.
        recycleBitmap(imageBitmap);
        recycleBitmap(overlayBitmap);
        super.onDestroy();
    }

    void recycleBitmap(Bitmap b) {
        if(b != null && !b.isRecycled()) {
            b.recycle();
        }
    }


    @Override
    public void onBackPressed() {
        // Every back press clears StickerManager and shows the top bar before the checks below
        // pick what to close.
        StickerManager.clear();
        View topBar = findViewById(R.id.top_bar);
        topBar.setVisibility(View.VISIBLE);
        android.support.v4.app.Fragment stick;
        // Order matters: the sticker fragment first, then the opacity bar, the colour strip and
        // the accessory strip; the exit dialog comes only when none of them is open.
        if ((stick = getSupportFragmentManager().findFragmentByTag("stick")) != null) {
            android.support.v4.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.remove(stick);
            tx.commit();
            loadAds(0);
        } else if (opacityContainer.getVisibility() == View.VISIBLE) {
            // Closing the opacity bar makes the colour strip visible again, and closing the colour
            // strip brings back the accessory strip and lastTab, so each back press moves one
            // level up.
            colorChildContainer.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= 21) {
                circularRevealHide(opacityContainer, null);
            } else {
                slideDownHide(opacityContainer, null);
            }
        }else if(colorChildContainer.getVisibility() == View.VISIBLE){

            bottomChildContainer.setVisibility(View.VISIBLE);
            currentTab = lastTab;
            if (Build.VERSION.SDK_INT >= 21) {
                circularRevealHide(colorChildContainer, null);
            } else {
                slideDownHide(colorChildContainer, null);
            }

        }
        else if(bottomChildContainer.getVisibility() == View.VISIBLE) {
            // With useRootView set, the save dialog opens instead of closing the strip; otherwise
            // the selection is dropped and the main menu comes back.
            if(useRootView){
                showSaveDialog();
            }else{
                UiUtils.photoHolder = null;
                stickerView.setShowIcons(false);
                stickerView.setShowBorder(false);

                bottomIconsContainer.setVisibility(View.VISIBLE);
                doneResetContainer.setVisibility(View.VISIBLE);
                currentTab = defaultTab;
                if (Build.VERSION.SDK_INT >= 21) {
                    circularRevealHide(bottomChildContainer, bottomChildGroup);
                } else {
                    slideDownHide(bottomChildContainer, bottomChildGroup);
                }
            }
        } else {

            showExitDialog();
        }
    }

    /**
     * Cancelable, so tapping outside or pressing back just closes the dialog; the yes and no
     * buttons get listener objects holding the dialog.
     */
    protected void showExitDialog() {

        final Dialog dialog = new Dialog(MustacheMainEditor.this, R.style.Theme_IAPTheme);
        dialog.setContentView(R.layout.dialogbox_back);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.yesToExit).setOnClickListener(new DismissDialogEditorClickListener(this, dialog));
        dialog.findViewById(R.id.NoToExit).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Yes of the exit dialog: leaves the editor.
     */
    final void confirmExit() {
        finish();
    }

    final void setTopBarVisibility(int visibility) {
        findViewById(R.id.top_bar).setVisibility(visibility);
    }

    /**
     * The no button's listener is built with "HideAndReset" in its name and the yes button's with
     * "Refresh"; each receives the dialog so it can dismiss it.
     */
    final void showSaveDialog() {
        final Dialog dialog = new Dialog(MustacheMainEditor.this, R.style.Theme_IAPTheme);
        dialog.setContentView(R.layout.save_message_dialog);
        dialog.setCancelable(true);
        Button cancel = (Button) dialog.findViewById(R.id.dialogButton_no);
        cancel.setOnClickListener(new DismissHideAndResetClickListener(this, dialog));
        Button save = (Button) dialog.findViewById(R.id.dialogButtonyes);
        save.setOnClickListener(new DismissAndRefreshClickListener(this, dialog));
        dialog.show();

    }

    /**
     * Leaves editing mode: the selection is dropped so the next pick adds a sticker, the sticker
     * handles and border are hidden, and useRootView is cleared last.
     */
    final void cancelEdit() {
        checkLayout.setVisibility(View.INVISIBLE);
        UiUtils.photoHolder = null;
        stickerView.setShowIcons(false);
        stickerView.setShowBorder(false);
        showBottomMenu();
        useRootView = false;
    }

    final void showBottomMenu(){
        bottomIconsContainer.setVisibility(View.VISIBLE);
        doneResetContainer.setVisibility(View.VISIBLE);
        currentTab = defaultTab;
        // The hide animation is started, and the lines below then set the three panels invisible
        // straight away.
        if (Build.VERSION.SDK_INT >= 21) {
            circularRevealHide(bottomChildContainer, bottomChildGroup);
        } else {
            slideDownHide(bottomChildContainer, bottomChildGroup);
        }
        bottomChildContainer.setVisibility(View.INVISIBLE);
        colorChildContainer.setVisibility(View.INVISIBLE);

        opacityContainer.setVisibility(View.INVISIBLE);
    }

    // Shows the banner ad in the ad container

    private void loadAds(int i) {

        AdsHelper.showBanner(this, (LinearLayout) findViewById(R.id.adcontainer));
    }

    private void loadItemsList() {

        // The download runs asynchronously into a temporary file, and the success listener
        // receives that file.
        StorageReference fileRef = storageRoot.child("items/items.txt");

        try {
            final File itemFile = File.createTempFile("items", "txt");
            FileDownloadTask downloadTask = fileRef.getFile(itemFile);
            downloadTask.addOnSuccessListener(new ItemListDownloadSuccessListener(this, itemFile));
            downloadTask.addOnFailureListener(new FirebaseFailureCallback(this));

        } catch (final IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "IOException:" + e.getMessage(), Toast.LENGTH_LONG).show();
            Log.d(TAG, "StickersFragment.readFirebaseStorage IOException" + e.getMessage());

            // If the temporary file cannot be created, the catalogue bundled in assets is parsed
            // instead.
            try {
                final InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("files/items.txt"));
                String result = readAllText(inputStreamReader);
                parseItemsJson(result);
            } catch (final IOException e1) {
                e1.printStackTrace();
            }

        }

        // When offline, the bundled catalogue is parsed at once; parseItemsJson clears
        // AppData.items first, so parsing it twice does not create duplicates.
        if (!UiUtils.isNetworkAvailable(this)) {
            try {
                final InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("files/items.txt"));
                String result = readAllText(inputStreamReader);
                parseItemsJson(result);
            } catch (final IOException e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * readLine drops line terminators and lines are joined with no separator, which suits JSON
     * unless a string value spans lines. The reader is closed before returning.
     */
    String readAllText(Reader in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(in);
        String read;

        while ((read = br.readLine()) != null) {
            sb.append("" + read);
        }
        br.close();
        return sb.toString();
    }

    void parseItemsJson(String jsonString) {
        // Null or empty input returns before AppData.items is cleared, so an earlier list
        // survives.
        if (jsonString == null || jsonString.isEmpty()) {
            return;
        }

        AppData.items.clear();
        try {

            JSONObject tips = new JSONObject(jsonString);

            boolean status = tips.getBoolean("status");
            // A false status leaves the list empty. The expected shape is
            // {"status":true,"item_name":["hat"],"hat":["a.png"]}, which gives an item "hat" with
            // the tag "items/hat/a.png".
            if (status) {

                int total_item = tips.optInt("total_item");

                JSONArray names = tips.getJSONArray("item_name");

                int l = names.length();
                for (int i = 0; i < l; i++) {

                    String name = names.getString(i);
                    JSONArray array = tips.getJSONArray(name);
                    String[] tags = new String[array.length()];
                    for (int k = 0; k < array.length(); k++) {

                        String tag = array.getString(k);
                        tags[k] = "items/" + name + "/" + tag;
                    }

                    ItemData itemData = new ItemData();
                    itemData.setName(name);
                    itemData.setTags(tags);
                    AppData.items.add(itemData);


                }
            }
        }catch (final JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "readJsonString.JSONException->" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    public void openEffectsEditor() {
        // Sets the inherited busy flag before calling the inherited openEffects.
        busy = true;
        openEffects();
    }

    @Override
    public void onLaunchFailed() {
        // The share task starts here only when requestPermission returns true; request code 533
        // and the grant listener cover the other case.
        if (PermissionsHelper.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 533, new PermissionGrantListener(this)))
            startDownloadTask();
    }

    void startDownloadTask() {
        // A new task object is made on each call, since one AsyncTask instance can be executed
        // only once.
        new ShareImageTask(this).execute();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){


        return true;
    }


}
