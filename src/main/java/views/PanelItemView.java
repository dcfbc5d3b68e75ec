/*
 * A FrameLayout tile that shows an image with an optional text label; the constructor inflates the
 * child layout and caches the image and text views that every setter then writes to. Each setter
 * fills the image from one source (resource, bitmap, drawable, asset file or file loaded through
 * Glide) and shows, hides or collapses the label to suit it. Selection swaps the background
 * between the theme's primary color and a selector drawable.
 */
package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.google.firebase.crash.FirebaseCrash;
import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.UiUtils;

import java.io.File;
import java.io.InputStream;

public class PanelItemView extends FrameLayout {
    private static final String TAG = PanelItemView.class.getName();

    private ImageView imageView;
    private TextView textView;

    int iconSize;

    public PanelItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // 20dp in pixels; only setFile uses it, to cap the size Glide loads for files whose path
        // lacks "pip".
        iconSize = UiUtils.dpToPx(getContext(), 20);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as an attached root makes the layout's views children of this tile,
        // so the findViewById calls below can find them.
        inflater.inflate(R.layout.panelitemview, this, true);
        imageView = (ImageView) findViewById(R.id.imageview);
        textView = (TextView) findViewById(R.id.textview);
        // Unselected background; setSelected(false) restores this same drawable.
        setBackgroundResource(R.drawable.btn_selector);
    }

    public void setIconAndLabel(final int icon, final int label) {
        imageView.setImageResource(icon);
        textView.setText(label);
    }

    public void setName(final String text) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    public void setData(final Bitmap bitmap) {
        // INVISIBLE keeps the label's space in the layout, whereas GONE in setFile and other
        // overloads removes it.
        textView.setVisibility(View.INVISIBLE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
    }

    public void setData(final Drawable drawable) {
        textView.setVisibility(View.INVISIBLE);
        imageView.setImageDrawable(drawable);
    }

    public void setAssetData(final String assetPath, final String name) {
        try {
            InputStream stream = getContext().getAssets().open(assetPath);
            Bitmap bm = BitmapFactory.decodeStream(stream);
            stream.close();
            int w = bm.getWidth();
            int h = bm.getHeight();

            // Wide assets are scaled down to 150px width, keeping the aspect ratio
            if (w > 200) {
                // Float division keeps the ratio, e.g. a 400x300 asset gives 150 * 0.75 = 112.5,
                // truncated to 112.
                int scaledH = (int) (150 * (h / (w * 1.0F)));
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(bm, 150, scaledH, true);

                imageView.setImageBitmap(resizeBitmap);
                // Width over 200 never equals the 150 target, so the scaled bitmap is a separate
                // copy and the source can be recycled.
                bm.recycle();
            } else {
                imageView.setImageBitmap(bm);
            }
        } catch (Exception e) {
            // Any failure, including a null bitmap when the stream cannot be decoded, is logged
            // and shown as a long toast.
            Log.d(TAG, "setData: " + e.getMessage());
            Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
        // The label is set even when loading the image failed.
        textView.setText(name);
    }

    public void setFile(final File file) {
        try {
            if (getContext() == null) {
                return;
            }
            textView.setVisibility(View.GONE);
            // Paths containing "pip" load at Glide's default size; other files are limited to
            // iconSize by iconSize.
            if (file.getAbsolutePath().contains("pip")) {
                Glide.with(getContext()).load(file).into(imageView);
            } else {
                DrawableRequestBuilder<File> imageRequest = Glide.with(getContext()).load(file);
                imageRequest.override(iconSize, iconSize);
                imageRequest.into(imageView);
            }
        } catch (Exception e) {
            // Errors are reported and swallowed, leaving the previous image in place.
            FirebaseCrash.report(e);
        }
    }

    public void setData(final String assetPath) {
        textView.setVisibility(View.GONE);
        // The empty name clears the label, which stays hidden because it is GONE.
        setAssetData(assetPath, "");
    }

    public void setData(final int res) {
        textView.setVisibility(View.GONE);
        imageView.setImageResource(res);
    }

    @Override
    public void setSelected(final boolean value) {
        super.setSelected(value);

        if (value) {
            // The color is resolved from the current theme each time selection turns on.
            setBackgroundColor(UiUtils.resolveThemeColor(getContext(), R.attr.colorPrimary));
        } else {
            setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
