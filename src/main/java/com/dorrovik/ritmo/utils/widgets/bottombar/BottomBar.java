package com.dorrovik.ritmo.utils.widgets.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

/**
 * The main screen's bottom tab bar: five tabs side by side, each a label whose view id is the tab
 * id. The selected tab's label is white and bold, the others grey.
 */
public class BottomBar extends LinearLayout {

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_search, R.id.tab_my_music,
            R.id.tab_profile, R.id.tab_list};

    // home, search, my music, profile, playlists
    private static final String[] TAB_TITLES = {"\u062e\u0627\u0646\u0647", "\u062c\u0633\u062a\u062c\u0648",
            "\u0645\u0648\u0633\u06cc\u0642\u06cc \u0645\u0646", "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644",
            "\u067e\u0644\u06cc \u0644\u06cc\u0633\u062a"};

    private static final int COLOR_BACKGROUND = 0xFF212121;
    private static final int COLOR_INACTIVE = 0xFF9E9E9E;

    private int currentTabPosition;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(COLOR_BACKGROUND);
        for (int i = 0; i < TAB_IDS.length; i++) {
            CustomTextView tab = new CustomTextView(context);
            tab.setId(TAB_IDS[i]);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setOnClickListener(v -> selectTabAtPosition(indexOfChild(v)));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        markSelectedTab();
    }

    /**
     * Selects the tab without telling the listeners.
     */
    public void setDefaultTabPosition(int position) {
        currentTabPosition = position;
        markSelectedTab();
    }

    /**
     * The listener is told the current tab right away, so the first screen is shown when it is
     * set.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null)
            listener.onTabSelected(TAB_IDS[currentTabPosition]);
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    /**
     * Selects the tab at the position, as a tap on it does: another tab goes to the select
     * listener, the current one to the reselect listener.
     */
    public void selectTabAtPosition(int position) {
        if (position == currentTabPosition) {
            if (onTabReselectListener != null)
                onTabReselectListener.onTabReSelected(TAB_IDS[position]);
        } else {
            currentTabPosition = position;
            markSelectedTab();
            if (onTabSelectListener != null)
                onTabSelectListener.onTabSelected(TAB_IDS[position]);
        }
    }

    private void markSelectedTab() {
        Typeface font = FontTypefaces.getInstance(getContext()).getIranSansFont();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTabPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : COLOR_INACTIVE);
            tab.setTypeface(font, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
