/*
 * Toolbar navigation listener that keeps a FragmentMoods and passes each click to its
 * package-private onBackClicked. Instances come only from the of factory.
 */
package com.dorrovik.ritmo.fragment.mood;

import android.view.View;

final class MoodsNavClickListener implements View.OnClickListener{

    private final FragmentMoods moods;

    private MoodsNavClickListener(FragmentMoods moods) {
        this.moods = moods;
    }

    public static View.OnClickListener of(FragmentMoods moods){
        return new MoodsNavClickListener(moods);
    }

    @Override
    public void onClick(View view) {
        moods.onBackClicked(view);
    }
}
