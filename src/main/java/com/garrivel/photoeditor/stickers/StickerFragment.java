/*
 * Builds the paged sticker picker from a JSON sticker index, which is downloaded from Firebase
 * Storage or read from bundled assets when offline. The index text is cached in StickerManager.
 * parseStickerJson stores the parsed object, page names and page count in static fields, then
 * posts a StickerViewUpdater. ViewPagerAdapter creates one StickerContainer per page and passes
 * the page index as the "object" argument. Each container looks up that page's file list in the
 * shared JSON and shows it in a five-column grid through ImageAdapter, which loads each image from
 * the app's files directory when present and otherwise from Storage.
 */
package com.garrivel.photoeditor.stickers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.firebase.ui.storage.images.FirebaseImageLoader;
import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.UiUtils;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerFragment extends Fragment {

    /**
     * Both views are assigned in onCreateView and stay null until then; viewCreated records
     * whether that has happened.
     */
    ViewPager viewPager;
    TabLayout tabLayout;
    private FirebaseStorage firebaseStorage;
    static ViewPagerAdapter pagerAdapter;
    /**
     * Parsed sticker index shared by every StickerContainer; its "details" object maps each page
     * name to an array of file names.
     */
    private static JSONObject stickerJson;
    /**
     * Page names in ViewPager order, read from the "files" object under the keys "1" through
     * total_page.
     */
    private static String[] pageNames;
    /**
     * Page count the ViewPager adapter reports; stays 20 until a parse whose status is true sets
     * it to pageNames.length.
     */
    private static int pageCount = 20;
    /**
     * Captured in onCreate and kept static so the static nested adapter and container classes can
     * use it for Context, the files directory and Glide.
     */
    static Activity activity;

    /**
     * The preferences and both flags are read in onCreate from the activity's private preferences,
     * with false as the default when a key is absent.
     */
    private static SharedPreferences preferences;
    private static boolean sharedFlag;
    private static boolean ratedFlag;
    static final String TAG = "StickerFragment";
    /**
     * One listener instance is shared by every page grid.
     */
    private static AdapterView.OnItemClickListener itemClickListener = new StickerItemClickListener();
    /**
     * Root reference from the firebase_base_url string, set by loadStickers; ImageAdapter builds
     * each sticker's child reference from it, so it must be set before any grid draws a sticker
     * that has no local copy.
     */
    public static StorageReference storageRef;
    boolean viewCreated = false;

    /**
     * Uses the default FirebaseStorage instance for the app.
     */
    public StickerFragment() {
        firebaseStorage = FirebaseStorage.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        preferences = activity.getPreferences(Context.MODE_PRIVATE);
        sharedFlag = preferences.getBoolean("shared", false);
        ratedFlag = preferences.getBoolean("rated", false);
        // Downloads only when StickerManager holds no JSON yet; otherwise onResume() reuses the
        // cached text.
        if (StickerManager.cachedStickerJson == null) loadStickers();
        viewCreated = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_fragment, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.sticker_view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-parses the cached text every time onResume() runs, so the pages are rebuilt from it.
        if (StickerManager.cachedStickerJson != null) {
            parseStickerJson(StickerManager.cachedStickerJson);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void scheduleViewUpdate() {
        Handler mainHandler = new Handler();
        mainHandler.post(new StickerViewUpdater(this, mainHandler));
    }

    private void loadStickers() {
        // Sticker index path is resolved relative to this root, e.g. "stickers/stickers.txt".
        storageRef = firebaseStorage.getReferenceFromUrl(getString(R.string.firebase_base_url));
        StorageReference jsonRef = storageRef.child("stickers/stickers.txt");
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The suffix has no leading dot, so the name is "stickers", then generated digits,
            // then "txt" with no separating dot; this can throw IOException, which skips the
            // download entirely.
            File localFile = File.createTempFile("stickers", "txt");

            FileDownloadTask downloadTask = jsonRef.getFile(localFile);
            // The download is asynchronous: these listeners run later, after loadStickers has
            // returned, and receive the temp file and builder to fill.
            downloadTask.addOnSuccessListener(new StickerDownloadSuccessListener(this, localFile, stringBuilder));
            downloadTask.addOnFailureListener(new StickerDownloadFailureListener(this));
        } catch (IOException e) {
            // Only a failure to create the temp file reaches here; the offline check below still
            // runs.
            e.printStackTrace();
            Toast.makeText(
                    activity,
                    "IOException:" + e.getMessage(),
                    Toast.LENGTH_LONG
            ).show();
            Log.d(TAG, "StickersFragment.readFirebaseStorage IOException" + e.getMessage());
        }

        // Offline: use the sticker list bundled in the assets
        if (!UiUtils.isNetworkAvailable(activity)) {
            try {
                StringBuilder sb = new StringBuilder();
                // When offline, the download above has still been started, so the bundled copy is
                // parsed right away and a later download result may parse again.
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(activity.getAssets().open("files/stickers.txt")));
                String line;
                while ((line = br.readLine()) != null) {
                    // readLine strips line terminators, so the lines are joined with no separator;
                    // this is harmless for JSON unless a string value spans lines.
                    sb.append(line);
                }
                br.close();
                parseStickerJson(sb.toString());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    void parseStickerJson(String result) {

        // Null or empty text returns without touching the cache or the current pages.
        if (result == null || result.isEmpty()) {
            return;
        } else {
            // The text is cached before it is parsed, so even text that fails to parse replaces
            // the cache and is parsed again on every onResume.
            StickerManager.cachedStickerJson = result;
        }
        try {
            stickerJson = new JSONObject(result);
            // A missing "status" throws JSONException; a status of false leaves pageNames,
            // pageCount and the views as they were.
            if (stickerJson.getBoolean("status")) {
                int i;
                int totalpage = stickerJson.getInt("total_page");
                pageNames = new String[totalpage];
                JSONObject res_files = stickerJson.getJSONObject("files");
                for (i = 0; i < totalpage; i++) {
                    // Keys are 1-based strings: with total_page 3, the keys "1", "2" and "3" fill
                    // pageNames[0..2]. A missing key throws JSONException before pageCount is
                    // updated or the view update is scheduled.
                    String filename = res_files.getString("" + (i + 1));
                    pageNames[i] = filename;
                }
                pageCount = pageNames.length;
                // The update is posted only after pageNames and pageCount agree, so the adapter it
                // rebuilds sees a consistent count.
                scheduleViewUpdate();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity,
                    "readJsonString.JSONException->" + e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    static class TagArray {
        public String[] paths;
        public String tag;

        public TagArray(String[] paths, String tag) {
            this.paths = paths;
            this.tag = tag;
        }
    }

    public static class ImageAdapter extends BaseAdapter {
        private Context context;
        private TagArray tagArray;
        private final LayoutInflater inflater;

        public ImageAdapter(Context context, TagArray tagArray) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.tagArray = tagArray;
        }

        public String getStickerPath(int position) {
            // Returns the full Storage path, not the local file name that getView derives from it.
            return tagArray.paths[position];
        }

        public String getTag() {
            return tagArray.tag;
        }

        public int getCount() {
            return tagArray.paths.length;
        }

        /**
         * Returns the position itself as an Integer; callers needing the sticker path must use
         * getStickerPath.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Card sizing happens only when a new row view is inflated; recycled views keep the
            // size set the first time.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.template_image_adapter, null);
                // The cast to RelativeLayout.LayoutParams below requires the card's parent in
                // template_image_adapter to be a RelativeLayout.
                FrameLayout cardView = (CardView) convertView.findViewById(R.id.card_view);
                int dimension = UiUtils.dpToPx(context, 80);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                params.width = dimension;
                params.height = dimension;
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                cardView.setLayoutParams(params);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.template_image_view);
            // Slashes are removed to form a flat local name, e.g. "stickers/animals/cat.png"
            // becomes "stickersanimalscat.png" in the app's files directory.
            String fileName = tagArray.paths[position].replace("/", "");
            try {

                File file = new File(activity.getFilesDir(), fileName);
                // A local copy takes precedence; otherwise FirebaseImageLoader fetches the same
                // path under storageRef. Both branches show R.mipmap.icon while loading.
                if (file.isFile()) {
                    DrawableRequestBuilder<File> request = Glide.with((Activity) activity)
                            .load(file);
                    request.placeholder(R.mipmap.icon);
                    request.into(imageView);
                } else {
                    StorageReference sr = storageRef.child("" + tagArray.paths[position]);
                    DrawableRequestBuilder<StorageReference> request = Glide.with((Activity) activity)
                            .using(new FirebaseImageLoader())
                            .load(sr);
                    request.placeholder(R.mipmap.icon);
                    request.into(imageView);
                }
            } catch (Exception e) {

            }
            return convertView;
        }
    }

    /**
     * One ViewPager page: a grid of the stickers listed for the page name at its "object" index.
     */
    public static class StickerContainer extends Fragment {
        private int pageIndex = 0;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.template_adapter, container, false);
            GridView gridView = rootView.findViewById(R.id.gridview_template_adapter);
            // Five columns are fixed regardless of screen width; each cell is sized to 80 dp by
            // ImageAdapter.
            gridView.setNumColumns(5);
            pageIndex = getArguments().getInt("object");
            populateGrid(gridView);
            return rootView;
        }

        private void populateGrid(GridView gridView) {

            ImageAdapter imageAdapter = null;
            pageIndex = getArguments().getInt("object");

            if (stickerJson != null) {
                JSONArray ja = null;
                try {
                    // For page "animals" with ["cat.png"], the loops below produce the path
                    // "stickers/animals/cat.png". A missing page key throws JSONException and
                    // leaves the adapter null.
                    ja = stickerJson.getJSONObject("details")
                            .getJSONArray("" + pageNames[pageIndex]);
                    String[] paths = new String[ja.length()];
                    for (int i = 0; i < ja.length(); i++) {
                        paths[i] = ja.getString(i);
                        Log.d("" + pageNames[pageIndex], "" + paths[i]);
                    }
                    for (int i = 0; i < paths.length; i++) {
                        paths[i] = "stickers/" + pageNames[pageIndex] + "/" + paths[i];
                    }
                    TagArray tagArray = new TagArray(paths, "cloud");
                    imageAdapter = new ImageAdapter(activity, tagArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pageIndex == 3) {
                        Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            } else {
                Toast.makeText(activity, "Json NUll", Toast.LENGTH_LONG).show();
            }
            // The adapter is null when stickerJson is null or the lookup failed, which leaves the
            // grid empty.
            gridView.setAdapter(imageAdapter);
            gridView.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen pages and calls getItem again for them, so
     * each StickerContainer rebuilds its grid from the shared statics.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new StickerContainer();
            Bundle args = new Bundle();
            args.putInt("object", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must not exceed pageNames.length, because getPageTitle indexes pageNames by
            // position.
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = pageNames[position];
            // Capitalizes only the first letter, e.g. "ANIMALS" becomes "Animals"; a name needs at
            // least one character or substring throws.
            title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
            return title;
        }
    }
}
