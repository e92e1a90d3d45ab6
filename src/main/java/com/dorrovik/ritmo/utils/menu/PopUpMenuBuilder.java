/*
 * Wraps a support-library PopupMenu in a fluent builder. The caller sets an anchor view and a menu
 * resource, adds PopUpMenuItem entries, then calls build and then show. For each added item, build
 * finds the inflated item with the same id, replaces its title with black IranSans text and
 * applies its visibility. The builder registers itself as the click listener and sends each click
 * to the first added item whose id matches.
 */
package com.dorrovik.ritmo.utils.menu;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.PopupMenu;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;

import java.util.ArrayList;

public class PopUpMenuBuilder implements PopupMenu.OnMenuItemClickListener
{
    private  Context context;
    private  View anchorView;
    private ArrayList<PopUpMenuItem> items;
    private  PopupMenu popupMenu;
    private int menuResId;
    public PopUpMenuBuilder(Context context)
    {
        this.context=context;
        this.items=new ArrayList<>();
    }
    public PopUpMenuBuilder build(){
        // The anchor view and menu resource must be set before build; calling show before build
        // fails because popupMenu is still null.
        popupMenu = new PopupMenu(context, anchorView);
        popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());
        for (PopUpMenuItem item : items){
            SpannableString spannableTitle =  FontSpanHelper.buildFontSpan(context,item.getTitle(),FontNames.IRANSANS);
            spannableTitle.setSpan(new ForegroundColorSpan(Color.BLACK),0, spannableTitle.length(),0);
            // Each added item id must exist in the inflated menu resource, since findItem returns
            // null for an unknown id.
            popupMenu.getMenu().findItem(item.getItemId()).setTitle(spannableTitle);
            popupMenu.getMenu().findItem(item.getItemId()).setVisible(item.isVisible());
        }
        popupMenu.setOnMenuItemClickListener(this);
        return this;
    }

    /**
     * Affects only a menu that is already built; before build it does nothing, and a later build
     * reapplies each added item's own visibility.
     */
    public PopUpMenuBuilder hideItem(int itemId) {
        if (popupMenu != null) {
            popupMenu.getMenu().findItem(itemId).setVisible(false);
        }
        return this;
    }

    public PopUpMenuBuilder setAnchorView(View anchorView){
        this.anchorView=anchorView;
        return this;
    }
    public PopUpMenuBuilder addItem(PopUpMenuItem item){
        this.items.add(item);
        return this;
    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        for (PopUpMenuItem item :items)
        {
            // With duplicate ids, only the first item in insertion order gets the click.
            if (item.getItemId()==menuItem.getItemId())
            {
                item.getListener().onClick();
                break;
            }
        }
        // Returning true marks every click as handled, even when no added item matches.
        return true;
    }

    public PopUpMenuBuilder setMenuResId(int menuResId) {
        this.menuResId = menuResId;
        return this;
    }

    public void show(){
        popupMenu.show();
    }
    public interface onItemClick{
        public void onClick();
    }
}
