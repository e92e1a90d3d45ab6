/*
 * Sends a like request and reports the outcome to a LikeView. like tells the view to prepare, then
 * hands the like type, entity type and id to a GeneralNetWorker with itself as listener. The reply
 * comes back through onNetworkLoad, which forwards only the success flag to the view.
 */
package com.dorrovik.ritmo_core.flow.like;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

import unnamed.ModelHolder;

public class LikePresenter extends ModelHolder implements Like, OnNetworkLoadListener {

    private LikeView view;


    public LikePresenter(ModelLayer model, LikeView view) {
        super(model);
        this.view = view;
    }




    // LIKE
    public void onLiked(boolean success, Void data, String message) {
        try {
            view.liked(success);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    @Override
    public void like(LikeType type, EntityLikeType entType, String id) {
        try {
            view.prepareBeforeLike();
            new GeneralNetWorker(model).like5(type, entType, id, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }














    @SuppressWarnings("unchecked")
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // The payload is cast to Void and never read, so the view learns only whether the like
        // succeeded.
        onLiked(success, (Void) data, message);
    }
}
