/*
 * Wraps AlbumService so that callers pass ids and a listener instead of handling Call objects.
 * Each method builds its Call from the service proxy and hands it to BaseNetWorker.enqueue. That
 * runs the call asynchronously and reports the outcome through a MyCallBack bound to the shared
 * ModelLayer. The ModelLayer also supplies the base URL and HTTP client at construction.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.common.ModelLayer;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.service.AlbumService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.util.List;

public class AlbumWorker extends BaseNetWorker<AlbumService> {
    public AlbumWorker(ModelLayer ml) {
        super(ml, AlbumService.class);
    }

    public void getHome(OnNetworkLoadListener<HomeModel> onNetworkLoadListener) {
        enqueue(service.homeAPI(), onNetworkLoadListener);
    }

    public void getAlbumDetail(String album_id, OnNetworkLoadListener<AlbumModel> onNetworkLoadListener) {
        enqueue(service.albumDetail(album_id), onNetworkLoadListener);
    }

    public void listOtherAlbums(String album_id, OnNetworkLoadListener<OtherAlbumsModel> onNetworkLoadListener) {
        // The second argument is always the literal "1", so callers cannot choose it.
        enqueue(service.listOtherAlbumsAPI(album_id, "1"), onNetworkLoadListener);
    }

    /**
     * Both the album id and the artist id are forwarded unchanged, and the listener receives a
     * plain list of AlbumModel.
     */
    public void listSimilarAlbums2(String album_id, String artist_id, OnNetworkLoadListener<List<AlbumModel>> onNetworkLoadListener) {
        enqueue(service.listSimilarAlbums(album_id, artist_id), onNetworkLoadListener);
    }

    public void listAlbumTracks2(String album_id, OnNetworkLoadListener<List<TrackModel>> onNetworkLoadListener) {
        enqueue(service.listAlbumTracks(album_id), onNetworkLoadListener);
    }

}
