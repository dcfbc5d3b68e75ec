/*
 * Shows a photo editor screen. It decodes the image named by the "image_Uri" extra, shrinks it in
 * steps of 0.8, fits it to the display and lets the user lay stickers over it. Stickers come from
 * HAIR, HAT, GOGGLE and MUSTACHE categories, loaded from bundled asset images or from items listed
 * in a JSON index and fetched from Firebase Storage. onCreate gives each control its own listener
 * object built with this activity. Panels for tool icons, sticker strip, colors and opacity open
 * with reveal or slide animations, and each back press closes one of them. State is shared through
 * fields and static holders such as storageReference, UiUtils.photoHolder,
 * StickerManager.stickerLayout and AppData.items.
 */
package com.garrivel.photoeditor.activity;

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
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.StickerCategory;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.AdsHelper;
import com.garrivel.photoeditor.helpers.AppData;
import com.garrivel.photoeditor.helpers.ItemData;
import com.garrivel.photoeditor.helpers.UiUtils;
import com.garrivel.photoeditor.stickers.StickerManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.StickerView;

public class EditorActivity extends BaseActivity implements View.OnTouchListener {
	static final String TAG = "EditorActivity";
	/**
	 * Static, so it is shared with any code that reads EditorActivity.storageReference. It is set
	 * in onCreate before loadItems, loadStickerList or onAssetItemClicked resolve child paths
	 * against it.
	 */
	public static StorageReference storageReference;
	StickerView stickerView;
	private Bitmap backupBitmap;
	private RelativeLayout doneResetContainer;
    /**
     * Taken once per activity instance. onCreate uses it to build storageReference from the
     * firebase_base_url string resource.
     */
    private FirebaseStorage firebaseHelper = FirebaseStorage.getInstance();
	private LinearLayout bottomIconsContainer,bottomChildViewGroup;
	/**
	 * Display size in pixels, used by onCreate's first shrink pass.
	 */
	private int fitWidth,fitHeight;
	private int screenWidth,screenHeight;
	int scaledWidth,scaledHeight;
	int imageWidth,imageHeight;
	ImageView imageView;
	private ImageView colorIcon;
	View bottomIconsView,colorIconsView;
	/**
	 * Anchor icon for the circular reveal and hide animations. Its index in its parent
	 * LinearLayout times its width gives the centre x of the animation.
	 */
	View currentView;
	FrameLayout bottomChildViewContainer,colorChildViewContainer,opacitySeekBarContainer;
	/**
	 * Alpha in the 0–255 range. Every sticker pick resets it to fully opaque, and loadStickerFile
	 * applies it to new stickers.
	 */
	int opacity;
	Bitmap imageBitmap;
	Uri sourceImageUri;
	RelativeLayout checkContainer;

	private StickerCategory currentType;
	/**
	 * resetFlags clears every flag here except isSaveMode and filterRequested. isSaveMode also
	 * selects the view captured by launchFilterEditor and how a back press on the open sticker
	 * strip behaves.
	 */
	boolean isSaveMode = false,isOpacityChanging,isStickerSelected,isStickerMoving,isFiltering,toolSelected,altToolSelected,filterRequested;
	SharedPreferences preferences;
	AssetManager assetManager = null;
	String hintPrefKey = "dontshowagain";
	private String hintPrefName = "hintDPrefN";
	AlertDialog hintDialog;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_activity);
        // Must run before loadItems, because loadItems resolves "items/items.txt" against this
        // reference.
        storageReference = firebaseHelper.getReferenceFromUrl(getString(R.string.firebase_base_url));
        loadItems();
		opacity = 255;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		bottomIconsContainer = (LinearLayout) findViewById(R.id.bottom_icons_container);
		bottomChildViewContainer = (FrameLayout) findViewById(R.id.bottom_child_view_container);
		colorIcon = (ImageView) findViewById(R.id.color_icon);
		colorIcon.setOnClickListener(new ToggleVisibilityActivityClickListener(this));
		bottomChildViewGroup = (LinearLayout) findViewById(R.id.bottom_child_viewGroup);
		colorChildViewContainer = (FrameLayout) findViewById(R.id.color_child_view_container);
		ImageView opacityIcon = (ImageView) findViewById(R.id.opace_icon);
		opacityIcon.setOnClickListener(new ToggleVisibilityFlatClickListener(this));
		opacitySeekBarContainer = (FrameLayout) findViewById(R.id.opacitySeekBarFrameLayout);
		SeekBar opacitySeekBar = (SeekBar) findViewById(R.id.seek_opacity);
		// The listener is built with this activity, so it can reach the opacity field and the
		// panels.
		opacitySeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
		LinearLayout parentLinearLayout = (LinearLayout) findViewById(R.id.color_bottom_child_viewGroup);
		String[] colorCodes = getResources().getStringArray(R.array.color_array);
		// Builds one 80×60 dp button per entry of color_array. Each button's tag holds the color
		// string. Color.parseColor throws IllegalArgumentException for a malformed entry, which
		// would stop onCreate here. The margins are raw pixels, not dp.
		for (int i = 0; i < colorCodes.length; i++) {
			Button colorButton = new Button(this);
			colorButton.setBackgroundColor(Color.parseColor(colorCodes[i]));
			colorButton.setTag("" + colorCodes[i]);
			colorButton.setOnClickListener(new ColorPickClickListener(this));
			int width = UiUtils.dpToPx(this, 80);
			int height = UiUtils.dpToPx(this, 60);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER_VERTICAL;
			params.setMargins(5, 0, 3, 0);
			colorButton.setLayoutParams(params);
			parentLinearLayout.addView(colorButton);
		}
		findViewById(R.id.reset).setOnClickListener(new ImageUriLoadListener(this));
		findViewById(R.id.done).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.stickerlayout).setOnClickListener(new StickerFragmentClickListener(this));
		findViewById(R.id.textlayout).setOnClickListener(new StickerTabClickListener(this));
		findViewById(R.id.hatlayout).setOnClickListener(new ToolClickListener(this));
		findViewById(R.id.gogglelayout).setOnClickListener(new EditorToolClickListener(this));
		findViewById(R.id.hairlayout).setOnClickListener(new EditorAltToolClickListener(this));
		findViewById(R.id.beardlayout).setOnClickListener(new ActivityViewClickListener(this));
		findViewById(R.id.mustachelayout).setOnClickListener(new ActivityOverlayClickListener(this));
		doneResetContainer = (RelativeLayout) findViewById(R.id.done_reset_container);
		imageView = (ImageView) findViewById(R.id.bottom);
		checkContainer = (RelativeLayout) findViewById(R.id.check);
		checkContainer.setOnClickListener(new ActivityCallClickListener(this));
		// Stays hidden until a sticker is picked. onStickerItemClicked and onAssetItemClicked show
		// it, and discardChanges hides it again.
		checkContainer.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();
		// With no extra, no image is loaded, but ads, the hint dialog and the asset check are
		// still set up below.
		String activityIntentUri = intent.hasExtra("image_Uri") ? intent.getStringExtra("image_Uri") : null;
		sourceImageUri = activityIntentUri != null ? Uri.parse(activityIntentUri) : null;
		InputStream stream = null;
		if (sourceImageUri != null) {
			try {
				stream = getContentResolver().openInputStream(sourceImageUri);
				imageBitmap = BitmapFactory.decodeStream(stream);
				stream.close();
				// Content that is no image decodes to null and is turned away by the check below.
				if (imageBitmap != null) {
					imageWidth = imageBitmap.getWidth();
					imageHeight = imageBitmap.getHeight();
				}
			} catch (IOException e) {
				e.printStackTrace();
				// Returning here skips the ad, the hint dialog and checkAssets for this launch.
				return;
			}
			fitWidth = metrics.widthPixels;
			fitHeight = metrics.heightPixels;
			// The shrink applies only when both sides exceed the screen by at least 100 px. The
			// loop tests the shorter side. Example on a 1080×1920 screen: 3000×4000 is portrait,
			// so width is reduced while it is at least 1180: 3000→2400→1920→1536→1228→982, with
			// height 4000→3200→2560→2048→1638→1310. The result is 982×1310.
			if (imageWidth>=fitWidth+100 && imageHeight>=fitHeight+100) {
				if(imageWidth<imageHeight) {
					while(imageWidth>=fitWidth+100){
						imageWidth = (int) (0.8 * imageWidth);
						imageHeight = (int) (0.8 * imageHeight);
					}
					imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);
				} else{
					while(imageHeight>=fitHeight+100){
						imageWidth = (int) (0.8 * imageWidth);
						imageHeight = (int) (0.8 * imageHeight);
					}
					imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);
				}
			}
			// This return also skips the ad, the hint dialog and checkAssets.
			if (imageBitmap == null) {
				Toast.makeText(EditorActivity.this, "Please select image", Toast.LENGTH_SHORT).show();
				return;
			}
			imageWidth = imageBitmap.getWidth();
			imageHeight = imageBitmap.getHeight();
			// showImage decodes the URI again through loadScaledBitmap, which replaces
			// imageBitmap. The sizes measured above are overwritten as well.
			showImage(true);
		}
		loadAd(0);
		preferences = getSharedPreferences(hintPrefName, MODE_PRIVATE);
		View dialogLayout;
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialogLayout = LayoutInflater.from(this).inflate(R.layout.image_adjust_hint_dialog, null);
		dialog.setView(dialogLayout);
		dialogLayout.findViewById(R.id.dontShowAgainBtn).setOnClickListener(new SavePreferenceClickListener(this));
		dialogLayout.findViewById(R.id.okkBtn).setOnClickListener(new DismissActivityDialogClickListener(this));
		hintDialog = dialog.create();
		// Runs last, so the asset module is requested only after the views it fills exist.
		checkAssets();
	}

	/**
	 * loads the assets if their module is installed, otherwise requests the module
	 */
	private void checkAssets() {
		// "mustacheassets" is a Play Core split-install module. When it is already present, the
		// assets load at once. Otherwise an install is started and launchForModule picks up the
		// completion by module title.
		if (moduleManager.getInstalledModules().contains("mustacheassets")) postAssetsLoad();
		else {
			// loading is inherited from BaseActivity and marks the pending install.
			loading = true;
			SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
			builder.addModule("mustacheassets");
			SplitInstallRequest config =  builder.build();
			moduleManager.startInstall(config);
		}
	}

	/**
	 * clears the sticker interaction flags
	 */
	final void resetFlags() {
		isStickerMoving = false;
		isStickerSelected = false;
		isFiltering = false;
		isOpacityChanging = false;
		toolSelected = altToolSelected = false;
	}

	/**
	 * called to display selected image on screen within device dimensions
	 * @param comingFromChild passed on to the pre-draw listener
	 */
    public void showImage(boolean comingFromChild){
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int w = metrics.widthPixels;
		// The usable height leaves out 60 dp. Example: 1920 px at density 3 gives 1920 - 180 =
		// 1740.
		int h = metrics.heightPixels - (int) (60 * getResources().getDisplayMetrics().density);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rootRelative);
		relativeLayout.getMeasuredWidth();
		relativeLayout.getMeasuredHeight();
		Bitmap scaledBitmap;
		try {
			// loadScaledBitmap assigns imageBitmap and returns that same object, so bitmap and
			// imageBitmap are one bitmap here.
			Bitmap bitmap = loadScaledBitmap(this, sourceImageUri);
			imageWidth = bitmap.getWidth();
			imageHeight = bitmap.getHeight();
			// Whichever branch runs, the view finally shows scaledBitmap, set below.
			if (imageWidth < w + 100) {
				imageView.setImageBitmap(bitmap);
			} else if (imageHeight < h + 100) {
				imageView.setImageBitmap(bitmap);
			} else {
				if (bitmap != null) {
					bitmap.isRecycled();
				}
				// A second shrink pass against the display limits w and h, in the same 0.8 steps
				// as onCreate, for images large in both directions.
				if (imageWidth < imageHeight) {
					while(imageWidth>=w+100){
						imageWidth = (int) (0.8 * imageWidth);
						imageHeight = (int) (0.8 * imageHeight);
					}
					imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);
				} else{
					while(imageHeight>=h+100){
						imageWidth = (int) (0.8 * imageWidth);
						imageHeight = (int) (0.8 * imageHeight);
					}
					imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imageWidth, imageHeight, false);
				}
			}
			// Fits imageBitmap to the display. Example: 982×1310 is portrait, so the height
			// becomes 1740 and the width becomes 982 × 1740 / 1310 ≈ 1304.
			scaledBitmap = scaleBitmap(imageBitmap, w, h);
			rotateIfPortrait(scaledBitmap);
			imageView.setImageBitmap(scaledBitmap);
			// The pre-draw listener gets the root layout and the flag, so sizing happens once the
			// view is about to draw.
			imageView.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizeListener(this, relativeLayout, comingFromChild));
		} catch(Exception e){
			// Any failure while decoding or scaling, including a null URI or undecodable content,
			// closes the editor.
			finish();
		}
	}

	/**
	 * Gives main_root and the sticker layer the same width and height, so stickers sit over
	 * exactly the image area. bringToFront keeps the layer drawn above the image. stickerView is
	 * assigned only here, so adding, replacing and hiding stickers all need this to have run
	 * first.
	 */
	void setRootSize(int width, int height) {
		RelativeLayout rootView = (RelativeLayout) findViewById(R.id.main_root);
		RelativeLayout.LayoutParams rootLp = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
		rootLp.width = width;
		rootLp.height = height;
		rootView.setLayoutParams(rootLp);
		rootView.requestLayout();
		// Stored in a static field of StickerManager, so code outside this activity can reach the
		// layer.
		StickerManager.stickerLayout = (RelativeLayout) findViewById(R.id.sticker_rl_layout);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) StickerManager.stickerLayout.getLayoutParams();
		lp.width = width;
		lp.height = height;
		StickerManager.stickerLayout.setLayoutParams(lp);
		StickerManager.stickerLayout.requestLayout();
		StickerManager.stickerLayout.bringToFront();
		stickerView = (StickerView) findViewById(R.id.sticker_view_bear);
		stickerView.setOnStickerOperationListener(new EditorActivityStickerListener(this));
	}

	/**
	 * selects the given sticker and shows the items of its category
	 * @param aSticker the touched sticker
	 */
	void applySticker(Sticker aSticker) {
		Sticker sticker = aSticker;
		// Stickers that are not DrawableSticker are ignored. A DrawableSticker becomes
		// UiUtils.photoHolder, which makes later picks replace it rather than add a new one.
		if (sticker instanceof DrawableSticker) {
			UiUtils.photoHolder = (DrawableSticker) sticker;
			showCategory(UiUtils.photoHolder.getType());
		}
	}

	private void showCategory(StickerCategory type) {
		// Tapping a sticker of the category already on show leaves the strip untouched, so it is
		// not rebuilt.
		if (currentType == type && bottomChildViewContainer.getVisibility() == View.VISIBLE)
			return;
		bottomChildViewContainer.setVisibility(View.VISIBLE);
		currentType = type;
		if (currentType == StickerCategory.HAIR){
            // Each branch builds asset paths as dirName/prefix + n + ".png" for n from 1 to the
            // count. For HAT that is "hat/hat_1.png" through "hat/hat_16.png".
            loadStickerList(35, "img_", "hai");
		} else if (currentType == StickerCategory.HAT) {
            loadStickerList(16, "hat_", "hat");
		} else if (currentType == StickerCategory.GOGGLE) {
            loadStickerList(23, "goggle_", "gogg");
		} else if (currentType == StickerCategory.MUSTACHE) {
            loadStickerList(36, "mustachi_", "mus");
		}
	}

	/**
	 * scales the bitmap to fit the given width or height, keeping its aspect ratio
	 * @param bitmap the source bitmap
	 * @param screenWidth target width for landscape or square bitmaps
	 * @param screenHeight target height for portrait bitmaps
	 * @return the scaled bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int screenWidth, int screenHeight) {
		// The longer side decides the fit. Portrait bitmaps get height screenHeight, and all
		// others get width screenWidth. Example: 1600×1200 with screenWidth 1080 uses the factor
		// 0.675 and gives 1080×810. Filtering is on for this final scale.
		if ((float) bitmap.getHeight() > bitmap.getWidth()) {
			float newWidth = (float) screenHeight / bitmap.getHeight();
			int scaledWidth = (int) (bitmap.getWidth() * newWidth);
			return Bitmap.createScaledBitmap(bitmap, scaledWidth, screenHeight, true);
		} else {
			float newHeight = (float) screenWidth / bitmap.getWidth();
			int scaledHeight = (int) (bitmap.getHeight() * newHeight);
			return Bitmap.createScaledBitmap(bitmap, screenWidth, scaledHeight, true);
		}
	}

	/**
	 * rotates a bitmap wider than high by 90 degrees, returns others unchanged
	 * @param bitmap the source bitmap
	 * @return the rotated or original bitmap
	 */
	public Bitmap rotateIfPortrait(Bitmap bitmap) {
        // Bitmaps that are square or taller than wide come back as the same object, so callers
        // must not recycle the input separately.
        if (bitmap.getWidth() <= bitmap.getHeight()) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

	/**
	 * to load scaled bitmap for optimization purpose
	 * @param activity the calling activity
	 * @param ImageUri the image to load
	 * @return the loaded and scaled bitmap
	 * @throws IOException
	 */
	private Bitmap loadScaledBitmap(EditorActivity activity, Uri ImageUri) throws IOException {
		InputStream stream = null;
		try {
			// A missing file is only logged. decodeStream then receives null, and the following
			// getWidth call throws, which showImage catches by finishing.
			stream = getContentResolver().openInputStream(ImageUri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		imageBitmap = BitmapFactory.decodeStream(stream);
		if (stream != null) stream.close();
		int width = imageBitmap.getWidth();
		int height = imageBitmap.getHeight();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		// Same rule as onCreate: shrink only when both sides exceed the screen by at least 100 px,
		// testing the shorter side. Each pass truncates to int, so the aspect ratio can drift by a
		// pixel. The unfiltered createScaledBitmap keeps it fast.
		if (width>=screenWidth+100 && height>=screenHeight+100) {
			if(width<height) {
				while(width>=screenWidth+100){
					width =(int) (0.8*width);
					height =(int) (0.8*height);
				}
				imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
				return imageBitmap;
			} else{
				while(height>=screenHeight+100){
					width =(int) (0.8*width);
					height =(int) (0.8*height);
				}
				imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, false);
				return imageBitmap;
			}
		}
		return imageBitmap;
	}

	/**
	 * captures the edited image with its stickers as a bitmap
	 * @return the captured bitmap
	 */
	public Bitmap launchFilterEditor(){
		Bitmap finalBitmap = null;
		// Save mode captures only rootRelative; otherwise the larger main_root is captured. The
		// drawing-cache copy supplies only the width and height. The view is then drawn onto a
		// fresh ARGB_8888 canvas, and the copy is recycled.
		if (isSaveMode){
			View layout = findViewById(R.id.rootRelative);
			layout.setDrawingCacheEnabled(true);
			Bitmap w = Bitmap.createBitmap(layout.getDrawingCache());
			layout.setDrawingCacheEnabled(false);
			finalBitmap = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas activityCanvas = new Canvas(finalBitmap);
			layout.draw(activityCanvas);
			recycleBitmap(w);
		} else {
			View layout = findViewById(R.id.main_root);
			layout.setDrawingCacheEnabled(true);
			Bitmap w = Bitmap.createBitmap(layout.getDrawingCache());
			layout.setDrawingCacheEnabled(false);
			finalBitmap = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas activityCanvas = new Canvas(finalBitmap);
			layout.draw(activityCanvas);
			recycleBitmap(w);
		}
		return finalBitmap;
	}

	/**
	 * to call resources when tools clicked to decorate image
	 * @param view the clicked tool
	 */
	void onBottomIconClicked(View view) {
		// Circular reveal needs API 21. Older devices slide the strip up instead.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			bottomIconsContainer.setVisibility(View.INVISIBLE);
			revealView(bottomChildViewContainer);
		} else {
			slideUpView(bottomChildViewContainer, bottomIconsContainer);
		}
		int id = view.getId();
		// Sets currentType before building the strip, so the stickers picked from it are tagged
		// with this category.
		if (id == R.id.hatlayout) {
			currentType = StickerCategory.HAT;
            loadStickerList(16, "hat_", "hat");
		} else  if (id == R.id.gogglelayout) {
			currentType = StickerCategory.GOGGLE;
            loadStickerList(23, "goggle_", "gogg");
		}
		else  if (id == R.id.hairlayout) {
			currentType = StickerCategory.HAIR;
            loadStickerList(35, "img_", "hai");
		}
		else  if (id == R.id.mustachelayout) {
			currentType = StickerCategory.MUSTACHE;
            loadStickerList(36, "mustachi_", "mus");
		}
	}

	/**
	 * i is the number of bundled asset stickers. These fill the strip first, so downloadable items
	 * start at index i. That is why i is passed on as the offset to ToolItemClickListener.
	 */
	private void loadStickerList(int i, String prefix, String dirName) {
		if (bottomChildViewGroup != null) {
			bottomChildViewGroup.removeAllViews();
		}
		for (int j = 1; j <= i; j++) {
			String imagePath = dirName+"/"+prefix + j + ".png";
			// Returns null while the asset module is not ready. The tile is still tagged with its
			// path, only without a thumbnail.
			Bitmap drawable = loadAssetBitmap(imagePath);
			ImageView imageView = new ImageView(EditorActivity.this);
			if (drawable != null){
				imageView.setImageBitmap(drawable);
			}
			imageView.setTag(imagePath);
			imageView.setOnClickListener(new ActivityClickListener(this));
			int width = UiUtils.dpToPx(this, 70);
			int height = UiUtils.dpToPx(this, 60);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER_VERTICAL;
			imageView.setLayoutParams(params);
			bottomChildViewGroup.addView(imageView);
		}
		ItemData parsedItem = new ItemData();
		// The first category whose name contains dirName wins. For example, a category named
		// "hats" would match "hat".
		for (ItemData item : AppData.items) {
			if (item.getName().contains(dirName)) {
				parsedItem.setName(item.getName());
				parsedItem.setTags(item.getTags());
				break;
			}
		}
		// When nothing matched, parsedItem is still as freshly built. The early return is taken
		// when its name is empty, so the strip holds only the bundled stickers.
		if(parsedItem.getName().isEmpty()) return;
		String[] array = parsedItem.getTags();
		for (int k = 0; k < array.length; k++) {
			ImageView img = new ImageView(EditorActivity.this);
			int width = UiUtils.dpToPx(this, 90);
			int height = UiUtils.dpToPx(this, 60);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER_VERTICAL;
			img.setLayoutParams(params);
			img.setOnClickListener(new ToolItemClickListener(this, i, array));
			bottomChildViewGroup.addView(img);
			// The cached file name is the storage path with slashes removed. Example:
			// "items/hat/a.png" becomes "itemshata.png" in the app's files directory, the same
			// name onAssetItemClicked checks and downloads to.
			String fName = array[k].replace("/","");
			File file = new File(getFilesDir(), fName);
			try {
				if (file.isFile()) {
					// A cached file is shown from disk; otherwise Glide fetches the thumbnail
					// through FirebaseImageLoader. Both paths show R.mipmap.icon until the image
					// arrives.
					DrawableRequestBuilder request = Glide.with(getApplicationContext()).load(file);
					request.placeholder(R.mipmap.icon);
					request.into(img);
				} else {
					StorageReference ref = storageReference.child("" + array[k]);
					DrawableRequestBuilder request = Glide.with(getApplicationContext()).using(new FirebaseImageLoader()).load(ref);
					request.placeholder(R.mipmap.icon);
					request.into(img);
				}
			} catch (Exception ex){}
		}
	}

	/**
	 * editor tools click listener
	 * @param view the clicked item
	 */
	void onStickerItemClicked(View view) {
		// The tag holds the asset path set in loadStickerList, for example "hat/hat_3.png".
		String path = (String) view.getTag();
		opacity = 255;
		Bitmap bitmap = loadAssetBitmap(path);
		DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), bitmap));
		sticker.setType(currentType);
		// The photoHolder rule decides between the two calls. With no sticker selected, a new one
		// is added; otherwise the selected sticker is replaced.
		if (UiUtils.photoHolder == null) stickerView.addSticker(sticker);
		else stickerView.replaceSticker(sticker);
		// The check button appears and done/reset hides until the pick is confirmed or discarded.
		checkContainer.setVisibility(View.VISIBLE);
		doneResetContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * adds the clicked downloadable item as a sticker, downloading it first if it is not stored yet
	 * @param view the clicked item
	 * @param bottomLinearLayoutSize number of views before the downloadable items
	 * @param values storage paths of the items
	 */
	void onAssetItemClicked(View view, int bottomLinearLayoutSize, String[] values) {
        if( view == null) return;
        LinearLayout parent = (LinearLayout)view.getParent();
        // Maps the tapped view back to its storage path by subtracting the number of asset tiles
        // before it. Example: with 16 hat tiles, index 18 gives j = 2, so values[2] is used.
        int j = parent.indexOfChild(view)-bottomLinearLayoutSize;
        String fName = values[j].replace("/","");
		File file = new File(getFilesDir(), fName);
        if (file.isFile()) {
        	loadStickerFile(file);
        } else {
        	if (UiUtils.isNetworkAvailable(this)) {
				try {
					// Creates the target file before the download is started with getFile. On
					// success, the listener is handed the same file.
					file.createNewFile();
					StorageReference stickerRef = storageReference.child(""+values[j]);
					FileDownloadTask downloadTask = stickerRef.getFile(file);
					downloadTask.addOnSuccessListener(new ItemFileDownloadListener(this, file));
					downloadTask.addOnFailureListener(new EmptyFailureListener(this));
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "Please Check Your Network Connection", Toast.LENGTH_LONG).show();
			}
		}
		// These run even when offline or while the download is pending, so the check button can
		// show before any sticker exists.
		opacity = 255;
		checkContainer.setVisibility(View.VISIBLE);
		doneResetContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * adds a sticker from a stored file, deleting the file if it cannot be used
	 * @param file the stored item
	 */
	void loadStickerFile(File file) {
		try {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), bitmap));
			sticker.setType(currentType);
			sticker.setAlpha(opacity);
			sticker.setTint(Color.WHITE);
			if (UiUtils.photoHolder == null) stickerView.addSticker(sticker);
			else stickerView.replaceSticker(sticker);
		} catch (Exception e){
			// Deleting the file makes isFile false on the next tap, so onAssetItemClicked
			// downloads it again instead of reusing it.
			file.delete();
		}
	}

	/**
	 * shows the view with a circular reveal starting at the current icon
	 * @param view the view to show
	 */
	void revealView(View view) {
        try {
            // The centre x assumes icons of equal width laid side by side. Example: the icon at
            // index 2 with width 120 gives 2*120 + 60 = 300. The radius grows from 0 to the screen
            // width.
            Animator animator = ViewAnimationUtils.createCircularReveal(view,
                    ((LinearLayout)currentView.getParent()).indexOfChild(currentView)*currentView.getWidth() + (currentView.getWidth()/2),
                    view.getHeight()/2, 0, screenWidth);
            // Any exception, such as currentView being null, is caught before this line, which
            // leaves the view's visibility unchanged.
            view.setVisibility(View.VISIBLE);
            animator.start();
        } catch (Exception ex){

        }
    }

	/**
	 * shows the view sliding up
	 * @param view the view to show
	 * @param linearLayout passed on to the animation listener
	 */
	void slideUpView(View view,View linearLayout){
		// Visibility is set before the animation starts, so the view is drawn during the slide.
		// The listener receives linearLayout for when the animation ends.
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		view.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new HideViewAnimationEndListener(this, linearLayout));
		view.startAnimation(animation);
	}

	/**
	 * hides the view with a circular animation towards the current icon
	 * @param view the view to hide
	 * @param linearLayout passed on to the animator listener
	 */
	private void hideCircular(View view, LinearLayout linearLayout){
        try {
            // The reverse of revealView: the radius shrinks from the screen width to 0 around the
            // same icon-centred point. The view and its group go to the listener, and the view
            // stays visible until that listener acts.
            Animator animator = ViewAnimationUtils.createCircularReveal(view,
                    ((LinearLayout)currentView.getParent()).indexOfChild(currentView)*currentView.getWidth() + (currentView.getWidth()/2),
                    view.getHeight()/2, screenWidth, 0);
            animator.addListener(new HideActivityViewAnimatorListener(this, linearLayout, view));
            animator.start();
        } catch (Exception ex){
        }
    }

	/**
	 * slide down view and invisible them at secondary level
	 * @param view the view to hide
	 * @param linearLayout passed on to the animation listener
	 */
	private void slideDownView(View view, LinearLayout linearLayout){
		Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
		// The view is not hidden here. The listener receives it together with linearLayout.
		slide_down.setAnimationListener(new HideActivityViewAnimationListener(this, linearLayout, view));
		view.startAnimation(slide_down);
	}

	@Override
	protected void onDestroy() {
		// Recycled before super.onDestroy. recycleBitmap skips null and already recycled bitmaps,
		// so a missing image does no harm.
		recycleBitmap(imageBitmap);
		recycleBitmap(backupBitmap);
		super.onDestroy();
	}

	/**
	 * to recycle bitmap on dispose
	 * @param bitmap the bitmap to recycle, may be null
	 */
	void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) bitmap.recycle();
		}
	}

	@Override
	public void onBackPressed() {
		// StickerManager.clear() and the top bar reset run on every back press, including the one
		// that opens the exit dialog.
		StickerManager.clear();
		findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("stick");
		// The "stick" fragment is closed first. After that the order is opacity slider, color
		// panel, sticker strip, and finally the exit dialog, one level per press.
		if (fragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.remove(fragment);
			fragmentTransaction.commit();
			setBottomIconsVisibility(View.VISIBLE);
			loadAd(0);
		} else {
			if (opacitySeekBarContainer.getVisibility() == View.VISIBLE) {
				// The color panel is made visible before the slider is hidden, so the user goes
				// back one panel down.
				colorChildViewContainer.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					hideCircular(opacitySeekBarContainer, null);
				} else {
					slideDownView(opacitySeekBarContainer, null);
				}
			} else if (colorChildViewContainer.getVisibility() == View.VISIBLE) {
				bottomChildViewContainer.setVisibility(View.VISIBLE);
				// currentView is switched first so the hide animation is centred on the color
				// icon.
				currentView = colorIconsView;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					hideCircular(colorChildViewContainer, null);
				} else {
					slideDownView(colorChildViewContainer, null);
				}
			} else if (bottomChildViewContainer.getVisibility() == View.VISIBLE) {
				if (isSaveMode) {
					// In save mode, the save dialog takes the place of closing the strip.
					showSaveDialog();
				} else {
					// Clears the selected sticker before hiding its icons and border, so the next
					// pick adds a sticker instead of replacing one.
					UiUtils.photoHolder = null;
					stickerView.setShowIcons(false);
					stickerView.setShowBorder(false);
					bottomIconsContainer.setVisibility(View.VISIBLE);
					doneResetContainer.setVisibility(View.VISIBLE);
					currentView = bottomIconsView;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						hideCircular(bottomChildViewContainer, bottomChildViewGroup);
					} else {
						slideDownView(bottomChildViewContainer, bottomChildViewGroup);
					}
				}
			} else {
				showExitDialog();
			}
		}
	}

	/**
	 * exit dialog to confirm exit
	 */
	protected void showExitDialog() {
		final Dialog dialog = new Dialog(this, R.style.Theme_IAPTheme);
		dialog.setContentView(R.layout.dialogbox_back);
		dialog.setCancelable(true);
		dialog.findViewById(R.id.yesToExit).setOnClickListener(new DismissDialogAndNavigateListener(this, dialog));
		dialog.findViewById(R.id.NoToExit).setOnClickListener(new DismissDialogOnlyListener(this, dialog));
		dialog.show();
	}

	/**
	 * Yes of the exit dialog: leaves the editor.
	 */
	final void confirmExit() {
		finish();
	}

	/**
	 * hides or shows the tool icons while the text tab is open
	 * @param visibility a View visibility
	 */
	final void setBottomIconsVisibility(int visibility) {
		bottomIconsContainer.setVisibility(visibility);
	}

	/**
	 * save dialog to get permission to do save or share
	 */
	final void showSaveDialog() {
		final Dialog dialog = new Dialog(this, R.style.Theme_IAPTheme);
		dialog.setContentView(R.layout.save_message_dialog);
		dialog.setCancelable(true);
		// Each button gets its own listener holding the dialog, so either button can dismiss it.
		Button btnNo = (Button) dialog.findViewById(R.id.dialogButton_no);
		btnNo.setOnClickListener(new DismissDialogHideAndResetListener(this, dialog));
		Button btnYes = (Button) dialog.findViewById(R.id.dialogButtonyes);
		btnYes.setOnClickListener(new DismissDialogAndRefreshListener(this, dialog));
		dialog.show();
	}

	/**
	 * drops the current sticker selection and returns to the main tool bar
	 */
	final void discardChanges() {
		checkContainer.setVisibility(View.INVISIBLE);
		UiUtils.photoHolder = null;
		stickerView.setShowIcons(false);
		stickerView.setShowBorder(false);
		// The flag is cleared after the panels reset, so any code running during the reset still
		// sees save mode.
		resetToMainView();
		isSaveMode = false;
	}

	final void resetToMainView() {
		bottomIconsContainer.setVisibility(View.VISIBLE);
		doneResetContainer.setVisibility(View.VISIBLE);
		currentView = bottomIconsView;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The hide animation starts on the strip, but the lines below set all three panels
			// invisible right away.
			hideCircular(bottomChildViewContainer, bottomChildViewGroup);
		} else {
			slideDownView(bottomChildViewContainer, bottomChildViewGroup);
		}
		bottomChildViewContainer.setVisibility(View.INVISIBLE);
		colorChildViewContainer.setVisibility(View.INVISIBLE);
		opacitySeekBarContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * shows the banner ad in the ad container
	 * @param position not used
	 */
	private void loadAd(int position) {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adcontainer);
		AdsHelper.showBanner(this, linearLayout);
	}

	/**
	 * loads the item list from storage, falling back to the bundled copy
	 */
	private void loadItems() {
		// The download runs asynchronously. Its result reaches the success or failure listener.
		StorageReference stickersRef = storageReference.child("items/items.txt");
		try {
			// Only a failure to create the temp file takes this catch. Download errors go to the
			// failure listener instead.
			File localFile = File.createTempFile("items", "txt");
			FileDownloadTask downloadTask = stickersRef.getFile(localFile);
			downloadTask.addOnSuccessListener(new DownloadSuccessListener(this, localFile));
			downloadTask.addOnFailureListener(new FirebaseFailureActivityCallback(this));
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "IOException:" + e.getMessage(), Toast.LENGTH_LONG).show();
			Log.d(TAG, "StickersFragment.readFirebaseStorage IOException" + e.getMessage());
			try {
				AssetManager sManager = getAssets();
				InputStream stream = sManager.open("files/items.txt");
				InputStreamReader is = new InputStreamReader(stream);
				parseItems(readAll(is));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		// With no network, the bundled copy is parsed right away, even though a download was also
		// queued above.
		if (!UiUtils.isNetworkAvailable(this)) {
			try {
				AssetManager sManager = getAssets();
				InputStream stream = sManager.open("files/items.txt");
				InputStreamReader is = new InputStreamReader(stream);
				parseItems(readAll(is));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * reads all lines of the reader into one string and closes it
	 * @param reader the source
	 * @return the joined lines
	 * @throws IOException
	 */
	String readAll(Reader reader) throws IOException {
		StringBuilder builder = new StringBuilder();
		BufferedReader buffReader = new BufferedReader(reader);
		// Lines are joined with no separator, so line breaks vanish. JSON stays valid as long as
		// no string value spans lines.
		for (String line; (line = buffReader.readLine()) != null; ) {
			builder.append(line);
		}
		buffReader.close();
		return builder.toString();
	}

	/**
	 * parses the item list json into the item categories
	 * @param json the json text
	 */
	void parseItems(String json) {
		if (json == null || json.isEmpty()) return;
		// The list is cleared before parsing. A false "status" leaves it empty, and a
		// JSONException keeps the categories parsed so far.
		AppData.items.clear();
		try {
			JSONObject object = new JSONObject(json);
			boolean status = object.getBoolean("status");
			if (status) {
				// The value is not used; a list without "total_item" parses as well.
				object.optInt("total_item");
				// Expected shape: {"status":true,"item_name":["hat"],"hat":["a.png"]}. This yields
				// an ItemData named "hat" with tags ["items/hat/a.png"].
				JSONArray names = object.getJSONArray("item_name");
				for (int i = 0; i < names.length(); i++) {
					String cat_name = names.getString(i);
					JSONArray array = object.getJSONArray(cat_name);
					String[] items = new String[array.length()];
					for (int j = 0; j < array.length(); j++) {
						items[j] = "items/"+cat_name+"/"+array.getString(j);
					}
					ItemData subCat = new ItemData();
					subCat.setName(cat_name);
					subCat.setTags(items);
					AppData.items.add(subCat);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, "readJsonString.JSONException->" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * opens the filter module if installed, otherwise asks whether to apply a filter
	 */
	public void showFilterPrompt() {
		// The filter lives in the "formationfilter" module. When it is not installed, the dialog's
		// Yes listener is given the choice.
		if (moduleManager.getInstalledModules().contains("formationfilter")) {
			openFilterActivity();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("would you like to apply filter?");
			builder.setPositiveButton("Yes", new FormationFilterClickListener(this));
			builder.setNegativeButton("No", new ExitConfirmListener(this));
			builder.create().show();
		}
	}

	@Override
	protected void launchForModule(String title) {
		// Called when a module finishes installing. The title is matched by substring to continue
		// with the filter or with the assets.
		if (title.contains("formationfilter")) openFilterActivity();
		else if (title.contains("mustacheassets")) postAssetsLoad();
	}

	/**
	 * to launch filter activity and at fail part running filter task for final bitmap use
	 */
	private void openFilterActivity() {
		try {
			// The activity is named by a string, so it resolves only at run time. When it cannot
			// be started, the stack trace and the package code path are logged and runFilterTask
			// runs instead.
			Intent intent = new Intent().setClassName( getPackageName(), "com.formation.filter.activity.FilterActivity");
			startActivity(intent);
		} catch (Exception ex) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			ex.printStackTrace(pw);
			String sStackTrace = sw.toString();
			Log.d(TAG, sStackTrace);
			Log.d(TAG, getBaseContext().getPackageCodePath());
			runFilterTask();
		}
	}

	final void runFilterTask() {
		new SaveAndShareTask(this).execute();
	}

	/**
	 * loads a bitmap from the asset module, requesting the assets if not ready yet
	 * @param path asset path
	 * @return the bitmap, or null
	 */
	private Bitmap loadAssetBitmap(String path) {
		Bitmap bitmap = null;
		try {
			// While assetManager is still null, a load is posted and null is returned. Strips
			// built before then have empty tiles.
			if (assetManager != null) {
				InputStream inputStream = assetManager.open(path);
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} else {
				Log.i("Editor"," else getBitmapFromAsstes.assetManager null:"+path);
				postAssetsLoad();
			}
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("Editor","getBitmapFromAsstes.IOException:"+path);
		}
		return bitmap;
	}

	/**
	 * to set asset manager for loading bitmap from resources
	 */
	private void postAssetsLoad() {
		// Posted through a Handler on the calling thread's looper, so the runnable runs after the
		// current message, not inside this call.
		new Handler().post(new LoadAssetsRunnable(this));
	}

    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // Returning true consumes every touch that reaches the activity itself.
        return true;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Returning true consumes the event for any view this listener is attached to.
        return true;
    }
}
