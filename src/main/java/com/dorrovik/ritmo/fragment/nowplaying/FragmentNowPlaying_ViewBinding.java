/*
 * Connects FragmentNowPlaying's five @BindView fields to their views for ButterKnife. The
 * constructor finds each id in the inflated root and assigns it to the fragment, so those fields
 * can be used right after ButterKnife.bind returns in onCreateView. unbind nulls the same fields
 * and then drops target.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.support.v4.view.PagerTitleStrip;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomPager;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentNowPlaying_ViewBinding<T extends FragmentNowPlaying> implements Unbinder {
    protected T target;

    public FragmentNowPlaying_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Both pagers must be CustomPager, because onCreateView links them through setViewPager.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", CustomPager.class);
        target.viewPagerTitle = Utils.findRequiredViewAsType(view, R.id.pagerTitle, "field 'viewPagerTitle'", CustomPager.class);
        target.play = Utils.findRequiredViewAsType(view, R.id.play, "field 'play'", CustomTextView.class);
        // Throws if the layout has no strip of this id or of this type.
        target.strip = Utils.findRequiredViewAsType(view, R.id.strip, "field 'strip'", PagerTitleStrip.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.viewPager = null;
        target.viewPagerTitle = null;
        target.play = null;
        target.strip = null;
        this.target = null;
    }
}
