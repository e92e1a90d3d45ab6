package com.dorrovik.ritmo.fragment.nowplaying;

import android.support.v4.view.PagerTitleStrip;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomPager;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * The ids pager and pagerTitle fill viewPager and viewPagerTitle; the names differ, so a rename on
 * either side must keep this pairing.
 */
public class FragmentNowPlaying_ViewBinding<T extends FragmentNowPlaying> implements Unbinder {
    protected T target;

    public FragmentNowPlaying_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = ViewFinder.find(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = ViewFinder.find(view, R.id.pager, "field 'viewPager'", CustomPager.class);
        target.viewPagerTitle = ViewFinder.find(view, R.id.pagerTitle, "field 'viewPagerTitle'", CustomPager.class);
        target.play = ViewFinder.find(view, R.id.play, "field 'play'", CustomTextView.class);
        target.strip = ViewFinder.find(view, R.id.strip, "field 'strip'", PagerTitleStrip.class);
    }
}
