package com.garrivel.photoeditor.helpers;

import android.support.v4.app.n;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends n {

    /**
     * Static, so the list is shared by every subclass and outlives any single activity instance.
     */
    public static List<ItemData> items = new ArrayList<>();

}
