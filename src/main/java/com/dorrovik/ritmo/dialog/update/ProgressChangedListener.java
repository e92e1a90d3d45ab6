/*
 * Forwards download progress from the updater to an UpdateProgressDialog. Each onChanged(progress,
 * total) call becomes owner.updateProgress, which resizes and moves that dialog's bar.
 */
package com.dorrovik.ritmo.dialog.update;

import com.dorrovik.ritmo.utils.updater.OnUpdateProgressChanged;

final class ProgressChangedListener implements OnUpdateProgressChanged {
    private final UpdateProgressDialog owner;

    private ProgressChangedListener(UpdateProgressDialog owner) {
        this.owner = owner;
    }

    public static OnUpdateProgressChanged create(UpdateProgressDialog owner) {
        return new ProgressChangedListener(owner);
    }

    @Override
    public void onChanged(int progress, int total) {
        this.owner.updateProgress(progress, total);
    }
}
