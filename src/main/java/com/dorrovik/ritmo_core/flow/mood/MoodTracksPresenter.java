/*
 * Pages through the tracks of one mood for a MoodTracksView. load sends the mood id and the
 * current page to a GenreNetWorker, then advances the page. It stops sending once a reply has
 * shown no next page. Replies return through onNetworkLoad to onMoodTracksLoaded, which sets the
 * end flag or rolls back the page before passing the model to the view.
 */
package com.dorrovik.ritmo_core.flow.mood;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GenreNetWorker;

import unnamed.ModelHolder;

public class MoodTracksPresenter extends ModelHolder implements MoodTracks, OnNetworkLoadListener {

    private final GenreNetWorker worker;
    private MoodTracksView view;
    private boolean reachedEnd = false;
    private int page = 1;
    private String moodId;

    public MoodTracksPresenter(ModelLayer model, MoodTracksView view, String moodId) {
        super(model);
        this.view = view;
        worker = new GenreNetWorker(model);
        this.moodId = moodId;
    }




    public void onMoodTracksLoaded(boolean success, MoodTracksModel moodTracksModel, String message) {
        try {

            if (success) {
                // The end is read from the nested track page's next link. A successful reply with
                // a null model or null tracks throws here, so the catch prints it and the view is
                // not told.
                reachedEnd = moodTracksModel.getTracks().getNext() == null;
            } else {
                // A failure steps the page back so the next load asks for the same page again.
                page--;
            }
            view.onLoadedMore(success, success ? moodTracksModel : null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @Override
    public void load() {
        try {
            if (!reachedEnd) {
                view.beforeStartToLoad();
                worker.loadMoodTracks("" + moodId, "" + page, this);
                page++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }










    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        onMoodTracksLoaded(success, (MoodTracksModel) data, message);
    }
}
