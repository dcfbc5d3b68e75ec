/*
 * Shows a grid of every file in a folder named after the app, directly under the external storage
 * root, and deletes entries on request. onCreate finds or creates that folder and stores it in the
 * static imageFolder, sets an ImageAdapter on the grid with tap and long-press listeners, then
 * starts AsyncTaskLoadFiles. The task's onPreExecute copies imageFolder and clears the list,
 * doInBackground publishes each file path in turn, and onProgressUpdate appends it on the main
 * thread. The imagePaths list is shared by the adapter and the listeners, and removing a path also
 * deletes its MediaStore row.
 */
package com.garrivel.photoeditor.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrivel.photoeditor.R;

import com.garrivel.photoeditor.helpers.AdsHelper;
import com.garrivel.photoeditor.helpers.UiUtils;

import java.io.File;
import java.util.ArrayList;

public class FolderActivity extends BaseActivity {
    /**
     * Static and public; onCreate sets it and AsyncTaskLoadFiles.onPreExecute reads it, so it must
     * be set before the task executes.
     */
    public static File imageFolder;
    ImageAdapter imageAdapter;
    AsyncTaskLoadFiles loadTask;
    /**
     * Grid positions index straight into this list; addPath, clearPaths and removePath change it
     * from the task's main-thread callbacks and from a menu click.
     */
    ArrayList<String> imagePaths;
    /**
     * Width in dp taken from the configuration and compared with 480 in getView to pick the cell
     * size.
     */
    private int screenWidth;
    AdapterView.OnItemClickListener itemClickListener;

    public FolderActivity() {
        this.imagePaths = new ArrayList<>();
        this.itemClickListener = new ItemClickPreviewListener(this);
    }

    // Finds the image's MediaStore entry by its file path and deletes it
    private void removeFromMediaStore(File file) {
        String[] projection = new String[1];
        projection[0] = "_id";
        String[] selectionArgs = new String[1];
        selectionArgs[0] = file.getAbsolutePath();
        ContentResolver resolver = this.getContentResolver();
        // Matches rows whose _data column equals the absolute path and fetches only the _id
        // column.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data = ?", selectionArgs, null);
        // Only the first matching row is deleted; with no match nothing is removed, and the cursor
        // is closed in both cases.
        if (cursor.moveToFirst()) {
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            resolver.delete(contentUri, null, null);
        }
        cursor.close();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_folder);
        // screenWidthDp is in dp, not pixels, the same unit as the thresholds in getView.
        this.screenWidth = this.getResources().getConfiguration().screenWidthDp;
        TextView titleView = (TextView) this.findViewById(R.id.title_folder);
        // Must come before the load task starts, because onPreExecute copies this field.
        FolderActivity.imageFolder = FolderActivity.getImageFolder(this);
        // Each setup step has its own try with an empty catch, so an exception skips only the rest
        // of that step and the next step still runs.
        try {
            AdsHelper.showBanner(this, ((LinearLayout) this.findViewById(R.id.adcontainer)));
        } catch (Exception e) {
        }
        try {
            GridView gridView = ((GridView) this.findViewById(R.id.gridview));
            this.imageAdapter = new ImageAdapter(this);
            gridView.setAdapter(this.imageAdapter);
            gridView.setOnItemClickListener(this.itemClickListener);
            gridView.setOnItemLongClickListener(new ItemLongClickMenuListener(this));
        } catch (Exception e) {
        }
        try {
            this.loadTask = new AsyncTaskLoadFiles(this.imageAdapter);
            this.loadTask.execute();
        } catch (Exception e) {
        }
        return;
    }

    public static File getImageFolder(Context context) {
        // The folder is <external storage root>/<app_name string>.
        return FolderActivity.getOrCreateDir(Environment.getExternalStorageDirectory(), FolderActivity.getAppName(context));
    }

    public static String getAppName(Context context) {
        return context.getResources().getString(R.string.app_name);
    }

    private static File getOrCreateDir(File parent, String name) {
        File dir = new File(parent, name);
        // mkdir creates only this last level, and its result is ignored; if it fails the File is
        // still returned and listFiles later gives null.
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    public class AsyncTaskLoadFiles extends AsyncTask<Void, String, Void> {
        File folder;
        FolderActivity.ImageAdapter adapter;

        public AsyncTaskLoadFiles(FolderActivity.ImageAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Runs off the main thread and only publishes paths. listFiles returns null for a missing
         * or unreadable folder, leaving the grid empty, and every entry, directory or not, is
         * published in listing order.
         */
        protected Void doInBackground(Void[] params) {
            int index = 0;
            File[] files = this.folder.listFiles();
            if (files != null) {
                int count = files.length;
                while (index < count) {
                    this.publishProgress(new String[]{files[index].getAbsolutePath()});
                    // Checked after each publish, so at most one more path reaches the grid after
                    // a cancel.
                    if (this.isCancelled()) {
                        break;
                    }
                    index++;
                }
            }
            return null;
        }

        protected void onProgressUpdate(String[] paths) {
            // addPath notifies the adapter, so the grid grows one cell per published path.
            this.adapter.addPath(paths[0]);
            super.onProgressUpdate(paths);
        }

        protected void onPostExecute(Void result) {
            // Also refreshes the grid when the folder held no files and no progress update ran.
            this.adapter.notifyDataSetChanged();
            super.onPostExecute(result);
        }

        protected void onPreExecute() {
            // Read on the main thread just before the background work, so it sees the value
            // onCreate stored.
            this.folder = FolderActivity.imageFolder;
            this.adapter.clearPaths();
            super.onPreExecute();
        }
    }
    public class ImageAdapter extends BaseAdapter {
        public Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        void addPath(String path) {
            FolderActivity.this.imagePaths.add(path);
            this.notifyDataSetChanged();
        }

        void clearPaths() {
            // No notify here; the grid refreshes on the next addPath or in onPostExecute.
            FolderActivity.this.imagePaths.clear();
        }

        void removePath(int position) {
            // position must be in range or get throws IndexOutOfBoundsException; the path is read
            // before removal so its MediaStore row can still be found.
            String path = FolderActivity.this.imagePaths.get(position);
            FolderActivity.this.imagePaths.remove(position);
            FolderActivity.this.removeFromMediaStore(new File(path));
            this.notifyDataSetChanged();
        }

        public int getCount() {
            return FolderActivity.this.imagePaths.size();
        }

        public Object getItem(int position) {
            return FolderActivity.this.imagePaths.get(position);
        }

        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        /**
         * A reused convertView keeps its size; a new cell is 100dp square when the screen is under
         * 480dp wide and 150dp otherwise.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            if (convertView == null) {
                imageView = new ImageView(this.context);
                if (FolderActivity.this.screenWidth < 480) {
                    imageView.setLayoutParams(new AbsListView.LayoutParams(UiUtils.dpToPx(FolderActivity.this, 100), UiUtils.dpToPx(FolderActivity.this, 100)));
                } else {
                    imageView.setLayoutParams(new AbsListView.LayoutParams(UiUtils.dpToPx(FolderActivity.this, 150), UiUtils.dpToPx(FolderActivity.this, 150)));
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // These values are pixels, not dp.
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = ((ImageView) convertView);
            }
            String path = FolderActivity.this.imagePaths.get(position);
            // The path is loaded on every call, so a reused cell shows the image at its new
            // position.
            Glide.with(FolderActivity.this).load(path).into(imageView);
            return imageView;
        }
    }
}
