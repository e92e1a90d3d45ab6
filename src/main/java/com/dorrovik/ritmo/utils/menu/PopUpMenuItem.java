/*
 * Immutable description of one popup entry: its display title, the menu resource id it overrides,
 * its click callback and whether it starts visible. PopUpMenuBuilder reads these in build and when
 * routing clicks.
 */
package com.dorrovik.ritmo.utils.menu;

public class PopUpMenuItem
{
    private boolean visible;
    private int itemId;
    private  String title;
    private PopUpMenuBuilder.onItemClick listener;

    public PopUpMenuItem(String title,int itemId,PopUpMenuBuilder.onItemClick listener,boolean visible) {
        this.title = title;
        this.itemId=itemId;
        this.listener=listener;
        this.visible=visible;
    }

    public String getTitle() {
        return title;
    }

    public int getItemId() {
        return itemId;
    }

    public PopUpMenuBuilder.onItemClick getListener() {
        return listener;
    }

    public boolean isVisible() {
        return visible;
    }
}
