/*
 * Base fragment that holds a settable title string and turns its options menu on each time it
 * starts; the mood fragments set the title in their constructors.
 */
package com.dorrovik.ritmo.fragment.main;

import android.support.v4.app.Fragment;

public class TitledFragment extends Fragment {

    protected String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onStart() {
        super.onStart();
        setHasOptionsMenu(true);
    }
}
