/*
 * Shows a list of eight photo adjustments and, when one is picked, opens a new FilterPanel over a
 * GPUImageView with the matching filter type. The item list is built at construction only when the
 * context is an Activity. attachGPUImage must run before any selection, because it supplies the
 * image view and fills the static filter-type list that selections index into. Back presses hide a
 * visible filter panel first, then close any overlay, and report each change through the
 * back-state listener.
 */
package views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import common.listener.OnBackStateChangeListener;
import editor.filter.FilterTools;
import editor.panel.BasePanel;
import editor.panel.CancelableOverlay;
import editor.panel.FilterPanel;
import editor.panel.OverlayView;
import editor.panel.PanelType;

import com.garrivel.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class EffectPanel extends BasePanel<Integer[]> {
    Activity activity;
    OverlayView overlay;
    OnBackStateChangeListener backStateListener;
    private FilterPanel filterPanel;
    private GPUImageView gpuImageView;
    /**
     * Parallel to iconResIds: both hold eight entries in the same order, so position i gives the
     * title and icon of item i.
     */
    private int[] titleResIds;
    private int[] iconResIds;
    /**
     * Static, so one list is shared by every instance; entry i must match titleResIds[i], and it
     * stays empty until attachGPUImage runs.
     */
    private static List<FilterTools.FilterType> filterTypes = new ArrayList<>();

    public EffectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context context) {
        titleResIds = new int[]{
                R.string.ef_brightness,
                R.string.ef_contrast,
                R.string.ef_sharpness,
                R.string.ef_balance,
                R.string.ef_saturation,
                R.string.ef_hightlight,
                R.string.ef_shadow,
                R.string.ef_temp,
        };
        iconResIds = new int[]{
                R.mipmap.ic_brightness,
                R.mipmap.ic_contrast,
                R.mipmap.ic_sharpness,
                R.mipmap.ic_balance,
                R.mipmap.ic_saturation,
                R.mipmap.ic_highlight,
                R.mipmap.ic_shadow,
                R.mipmap.ic_temperature,
        };
        overlay = null;
        // With a non-Activity context no items are set up and activity stays null until
        // attachGPUImage sets it.
        if (context instanceof Activity) {
            populateItems((Activity) context);
        }
    }

    private void populateItems(Activity activity) {
        this.activity = activity;
        List<Integer[]> items = new ArrayList<>();
        for (int i = 0; i < titleResIds.length; i++) {
            // Each item is an icon-then-title pair, the Integer[] element type this panel passes
            // to BasePanel.
            items.add(new Integer[]{iconResIds[i], titleResIds[i]});
        }
        super.setupItems(activity, items);
    }

    public void attachGPUImage(Activity activity, GPUImageView gpuImageView) {
        this.activity = activity;
        this.gpuImageView = gpuImageView;

        initFilterTypes();
    }

    private void initFilterTypes() {
        // Clearing first keeps the list at exactly eight entries when attach is called more than
        // once.
        filterTypes.clear();
        filterTypes.add(FilterTools.FilterType.BRIGHTNESS);
        filterTypes.add(FilterTools.FilterType.CONTRAST);
        filterTypes.add(FilterTools.FilterType.SHARPEN);
        filterTypes.add(FilterTools.FilterType.WHITE_BALANCE);
        filterTypes.add(FilterTools.FilterType.SATURATION);
        filterTypes.add(FilterTools.FilterType.HIGHLIGHT);
        filterTypes.add(FilterTools.FilterType.SHADOW);
        filterTypes.add(FilterTools.FilterType.COLOR_BALANCE);
    }

    public void setIOnBackStateChangeListener(OnBackStateChangeListener listener) {
        this.backStateListener = listener;
    }

    @Override
    public void onItemSelected(int index) {
        // Each selection detaches any previous overlay and filter panel, so at most one of each is
        // a child at a time.
        if (overlay != null) {
            removeView(overlay);
            overlay = null;
        }
        if (filterPanel != null) {
            removeView(filterPanel);
            filterPanel = null;
        }
        if (filterPanel == null) {
            filterPanel = FilterPanel.create(activity, gpuImageView);
            addView(filterPanel);
            filterPanel.setVisibility(GONE);
            // The hide listener receives this panel so it can react when the filter panel closes.
            filterPanel.setOnHideListener(new FilterPanelHideListener(this));
        } else {
            filterPanel.setGPUImageView(gpuImageView);
        }
        // The same index picks the title, filter type and panel type, e.g. index 3 gives
        // ef_balance, WHITE_BALANCE and Balance.
        filterPanel.setTitle(activity.getString(titleResIds[index]));
        PanelType panelType = panelTypeFor(index);
        filterPanel.showFilter(filterTypes.get(index), panelType);
        // Reports false once a filter panel is open; handleBack reports true when it closes one.
        if (backStateListener != null) {
            backStateListener.onBackStateChanged(false);
        }
    }

    @Override
    public boolean handleBack() {
        // The filter panel is checked before the overlay, so one back press only hides the filter
        // panel; a later press handles the overlay.
        if (filterPanel != null && filterPanel.getVisibility() == VISIBLE) {
            filterPanel.hide();
            backStateListener.onBackStateChanged(true);
            return true;
        }
        // Returning false leaves the back press to the caller when nothing is open.
        if (overlay == null) {
            return false;
        }
        backStateListener.onBackStateChanged(true);
        // Only a visible cancelable overlay is cancelled, but any overlay is closed and the item
        // list shown again.
        if (overlay.getVisibility() == VISIBLE) {
            if (overlay instanceof CancelableOverlay) {
                overlay.cancel();
            }
        }
        overlay.close(new OverlayCloseListener(this));
        showItemList();
        return true;
    }

    // The adjustment items follow the first four panel types, hence the offset.
    private PanelType panelTypeFor(int item) {
        // Index 0 becomes 4 and maps to Brightness; index 7 becomes 11 and maps to Temperature;
        // index 8 or more becomes 12 or more and yields null.
        item += 4;
        return item == 0 ? PanelType.Filters :
                item == 1 ? PanelType.Effects :
                        item == 2 ? PanelType.Overlay :
                                item == 3 ? PanelType.Texture :
                                        item == 4 ? PanelType.Brightness :
                                                item == 5 ? PanelType.Contrast :
                                                        item == 6 ? PanelType.Sharpness :
                                                                item == 7 ? PanelType.Balance :
                                                                        item == 8 ? PanelType.Saturation :
                                                                                item == 9 ? PanelType.Highlight :
                                                                                        item == 10 ? PanelType.Shadow :
                                                                                                item == 11 ? PanelType.Temperature : null;
    }

    @Override
    public boolean isEditing() {
        // Returns false whatever is open.
        return false;
    }
}
