/*
 * Playlist operations over PlayListService: adding and removing tracks, creating and deleting
 * playlists, and loading one playlist or pages of them. Where the service needs a request body,
 * the method wraps its arguments in one. Each call then goes to the inherited enqueue with the
 * caller's listener. No state is kept beyond the inherited service and the fixed detail page size.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.body.CreatePlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.body.ModifyPlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.PlayListService;

import java.util.ArrayList;

/**
 * Each method hands one PlayListService call to enqueue, so results and errors arrive through
 * MyCallBack.
 */
public class PlayListWorker extends BaseNetWorker<PlayListService> {
    /**
     * Tracks per page of a playlist's details; the list screens ask for 10 as well.
     */
    private static final String DETAIL_PAGE_SIZE = "10";

    public PlayListWorker(ModelLayer ml) {
        super(ml, PlayListService.class);
    }

    /**
     * Add and remove both wrap the track ids in a ModifyPlayListPostBody and differ only in the
     * service method called. Both listeners are typed Void.
     */
    public void addItems(String playListId, ArrayList<String> trackIds, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        enqueue(service.addItem(playListId, new ModifyPlayListPostBody(trackIds)), onNetworkLoadListener);
    }

    public void removeItems(String playListId, ArrayList<String> trackIds, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        enqueue(service.removeItem(playListId, new ModifyPlayListPostBody(trackIds)), onNetworkLoadListener);
    }

    /**
     * This method takes isPublic before tracks, but the body constructor takes tracks before
     * isPublic. Keep that order when editing this line.
     */
    public void createPlayList(String title, boolean isPublic, ArrayList<String> tracks, OnNetworkLoadListener<CreatePlayListModel> onNetworkLoadListener) {
        enqueue(service.create(new CreatePlayListPostBody(title, tracks, isPublic)), onNetworkLoadListener);
    }

    public void deletePlayList(String playListId, OnNetworkLoadListener<Void> onNetworkLoadListener) {
        enqueue(service.delete(playListId), onNetworkLoadListener);
    }

    public void loadPlayListDetail(String playListId, String page, OnNetworkLoadListener<PlayListModel> onNetworkLoadListener) {
        // The page size is fixed at DETAIL_PAGE_SIZE; only the page number comes from the caller.
        enqueue(service.getDetails(playListId, page, DETAIL_PAGE_SIZE), onNetworkLoadListener);
    }

    /**
     * No filter is sent: a null query value leaves the parameter out.
     */
    public void loadPlayLists(String size, String page, OnNetworkLoadListener<Playlists> onNetworkLoadListener) {
        enqueue(service.playListRitmo(size, page, null), onNetworkLoadListener);
    }

    public void loadUserPlayLists(String size, String page, OnNetworkLoadListener<Playlists> onNetworkLoadListener) {
        // The user's own playlists take only size and page, with no third query argument as in
        // loadPlayLists.
        enqueue(service.playListUser(size, page), onNetworkLoadListener);
    }
}
