/*
 * Plain mutable holder for a name and its tags; a new instance starts with an empty name and null
 * tags.
 */
package com.garrivel.photoeditor.helpers;

@SuppressWarnings("unused")
public class ItemData {
    private String name;
    private String[] tags;

    public ItemData() {
        name = "";
        tags = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

}
