/*
 * Built only through create, this is a vertical page with a title above a SeekBar. showFilter
 * records the adjustment and recentres the bar, and releasing the bar asks the hosting
 * EffectActivity to apply the filter. hide notifies an optional OnHideListener.
 */
package editor.panel;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import editor.filter.FilterTools;
import effects.activity.EffectActivity;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The page of one adjustment: its title and a strength control. Letting go of the control applies
 * the adjustment at that strength to the picture as it is now, and the control returns to the
 * middle (no change).
 */
public class FilterPanel extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final Activity activity;
    private GPUImageView gpuImageView;
    private final TextView titleView;
    private final SeekBar seekBar;
    private FilterTools.FilterType filterType;
    private OnHideListener onHideListener;

    /**
     * Told when the page is hidden.
     */
    public interface OnHideListener {
        void onHide();
    }

    /**
     * The constructor is private so instances come only from create, which also attaches the
     * GPUImageView.
     */
    private FilterPanel(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        addView(titleView);
        seekBar = new SeekBar(activity);
        // The range is 0 to 100, with 50 as the no-change middle, mapped to strengths from -1 to
        // 1.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar);
    }

    public static FilterPanel create(Activity activity, GPUImageView gpuImageView) {
        FilterPanel panel = new FilterPanel(activity);
        panel.setGPUImageView(gpuImageView);
        return panel;
    }

    public void setGPUImageView(GPUImageView gpuImageView) {
        this.gpuImageView = gpuImageView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void showFilter(FilterTools.FilterType type, PanelType panelType) {
        filterType = type;
        // Resetting to 50 makes each new adjustment start from no change.
        seekBar.setProgress(50);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        if (onHideListener != null) onHideListener.onHide();
    }

    public void setOnHideListener(OnHideListener listener) {
        this.onHideListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A release at 50 would mean strength 0, so it is skipped, as is any release before a
        // GPUImageView is set. Otherwise progress p maps to (p - 50) / 50; for example, 75 gives
        // 0.5 and 10 gives -0.8. The activity must be an EffectActivity or the cast throws.
        if (seekBar.getProgress() == 50 || gpuImageView == null) return;
        ((EffectActivity) activity).applyFilter(FilterTools.createFilter(filterType, (seekBar.getProgress() - 50) / 50f));
        // Recentring after each apply makes strengths relative to the current picture, so two
        // releases at 75 apply 0.5 twice.
        seekBar.setProgress(50);
    }
}
