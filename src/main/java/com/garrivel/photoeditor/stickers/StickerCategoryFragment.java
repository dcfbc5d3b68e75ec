/*
 * Builds the text tab's view: an input field whose changes feed one StickerLayer, a row of font
 * sample buttons and a row of colour buttons. The fragment itself is the TextWatcher, and each
 * click listener receives it so it can reach textEditor. The layer is created with the view but is
 * added to the sticker layout only on the first text change.
 */
package com.garrivel.photoeditor.stickers;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garrivel.photoeditor.R;
import com.garrivel.photoeditor.helpers.UiUtils;

/**
 * The text tab: what is typed goes onto the picture as a text layer, whose font and background
 * the tab's buttons change.
 */
public class StickerCategoryFragment extends Fragment implements TextWatcher {

    /**
     * There is one layer per created view. A recreated view replaces it with a fresh, unplaced
     * layer.
     */
    StickerLayer textEditor;
    View selectedButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_category_fragment, container, false);
        EditText textInput = (EditText) view.findViewById(R.id.text_input);
        textEditor = new StickerLayer(getActivity());
        textInput.addTextChangedListener(this);

        // The buttons are 48 dp squares; dpToPx converts that to pixels for the current density.
        int size = UiUtils.dpToPx(getActivity(), 48);
        LinearLayout fontButtons = (LinearLayout) view.findViewById(R.id.font_buttons);
        for (int font = 0; font < StickerLayer.FONT_COUNT; font++) {
            Button button = new Button(getActivity());
            button.setText("Aa");
            button.setTypeface(StickerLayer.getFont(getActivity(), font));
            // Each button's tag is its font index, from 0 to FONT_COUNT - 1, the same index
            // getFont takes.
            button.setTag(font);
            button.setOnClickListener(new FontButtonClickListener(this));
            fontButtons.addView(button, size, size);
        }
        LinearLayout backgroundButtons = (LinearLayout) view.findViewById(R.id.background_buttons);
        for (String code : getResources().getStringArray(R.array.color_array)) {
            ImageButton button = new ImageButton(getActivity());
            button.setBackgroundColor(Color.parseColor(code));
            // The tag holds the parsed ARGB colour int. Color.parseColor throws
            // IllegalArgumentException on a code it cannot read, which would stop onCreateView.
            button.setTag(Color.parseColor(code));
            button.setOnClickListener(new TextBackgroundClickListener(this));
            backgroundButtons.addView(button, size, size);
        }
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows the typed text on the picture, placing the layer with the first text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // getParent stays null until place has run, so the layer is added once and later edits
        // only change its text.
        if (textEditor.getParent() == null) textEditor.place();
        textEditor.setText(s.toString());
    }
}
