/*
 * An abstract FrameLayout holding a horizontally scrolling row of item views. Subclasses supply
 * the items, react to a choice through onItemSelected, and answer Back and editing queries.
 * Choosing an item marks it selected and hides the row, and showItemList undoes both for every
 * child.
 */
package editor.panel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

import views.PanelItemView;

/**
 * A panel with a row of PanelItemViews; choosing one hides the row and hands its index to
 * onItemSelected.
 */
public abstract class BasePanel<T> extends FrameLayout {
    private final HorizontalScrollView itemList;
    private final LinearLayout itemRow;

    public BasePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemList = new HorizontalScrollView(context);
        itemRow = new LinearLayout(context);
        itemList.addView(itemRow);
        addView(itemList);
    }

    /**
     * Fills the row with one view an item; an Integer[] item holds an icon and a title resource.
     */
    protected void setupItems(Activity activity, List<T> items) {
        // Clearing first lets setupItems be called again without duplicating views.
        itemRow.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            PanelItemView view = new PanelItemView(activity);
            // Items of any other type still get a clickable view, just without an icon or label.
            if (items.get(i) instanceof Integer[]) {
                Integer[] item = (Integer[]) items.get(i);
                view.setIconAndLabel(item[0], item[1]);
            }
            // Each listener keeps its own loop index, so the index passed to onItemSelected
            // matches the item's position in items.
            view.setOnClickListener(new ItemClickListener(i));
            itemRow.addView(view);
        }
    }

    /**
     * Shows the row again with nothing selected.
     */
    public void showItemList() {
        for (int i = 0; i < itemRow.getChildCount(); i++) {
            itemRow.getChildAt(i).setSelected(false);
        }
        itemList.setVisibility(VISIBLE);
    }

    public abstract void onItemSelected(int index);

    /**
     * Returns true when Back was used up by the panel.
     */
    public abstract boolean handleBack();

    public abstract boolean isEditing();

    private class ItemClickListener implements View.OnClickListener {
        private final int index;

        ItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // The item is marked and the row hidden before onItemSelected runs, so the subclass
            // sees the row already gone.
            view.setSelected(true);
            itemList.setVisibility(GONE);
            onItemSelected(index);
        }
    }
}
