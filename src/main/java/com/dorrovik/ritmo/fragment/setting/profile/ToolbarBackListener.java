/*
 * Forwards clicks on the edit-profile toolbar's navigation icon to
 * ProfileEditFragment.onBackClicked. Instances come only from the create factory because the
 * constructor is private.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;

final class ToolbarBackListener implements View.OnClickListener {
    /**
     * The fragment whose onBackClicked receives each click.
     */
    private final ProfileEditFragment profileFragment;

    private ToolbarBackListener(final ProfileEditFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static View.OnClickListener create(final ProfileEditFragment profileFragment) {
        return new ToolbarBackListener(profileFragment);
    }

    @Override
    public void onClick(View v) {
        profileFragment.onBackClicked(v);
    }
}
