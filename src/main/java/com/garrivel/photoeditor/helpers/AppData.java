/*
 * A base FragmentActivity whose only member is a static, mutable ItemData list that every subclass
 * and any other code can reach.
 */
package com.garrivel.photoeditor.helpers;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class AppData extends FragmentActivity {

    /**
     * Static, so the list is shared by every subclass and outlives any single activity instance.
     */
    public static List<ItemData> items = new ArrayList<>();

}
