package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.playlist.V2.CreatePlayList;
import com.dorrovik.ritmo_core.model.playlist.V2.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.V2.Playlists;
import com.dorrovik.ritmo_core.model.playlist.V2.TracksIDs;
import com.dorrovik.ritmo_core.retrofit.body.V2.CreatePlayListPostBody;

import unnamed.qj;
import unnamed.rc;
import unnamed.rd;
import unnamed.rh;
import unnamed.rn;
import unnamed.ro;
import unnamed.rp;
import unnamed.rs;
import unnamed.rt;

/**
 * Paths here have no leading slash, unlike the v1.2 services in this package.
 */
public interface PlayListV2 {

    /**
     * createPlayList is overloaded by parameter type, so a String picks this one; a bare null
     * argument is ambiguous and won't compile.
     */
    @rd(a = "v2/playlists/{uid}/")
    qj<Void> createPlayList(@rs(a = "uid") String uid);

    @rn(a = "v2/user/playlists/{uid}/")
    qj<CreatePlayListPostBody> editPlaylist(@rs(a = "uid") String uid,@rc CreatePlayListPostBody createPlayListPostBody);

    @ro(a = "v2/playlists/")
    qj<CreatePlayList> createPlayList(@rc CreatePlayListPostBody createPlayListPostBody);

    @rh(a = "v2/user/playlists/{uid}/")
    qj<PlayListModel> getPlayListById(@rs(a = "uid") String uid);

    @rh(a = "v2/user/playlists")
    qj<Playlists> getPlayLists(@rt(a = "size") String size, @rt(a = "page") String page);

    /**
     * Same path and body type as editPlaylist; only the annotation differs.
     */
    @rp(a = "v2/user/playlists/{uid}/")
    qj<CreatePlayListPostBody> updatePlaylist(@rs(a = "uid") String uid,@rc CreatePlayListPostBody createPlayListPostBody);

    @rd(a = "v2/user/playlists/{uid}/tracks/")
    qj<TracksIDs> removeOneTrackById(@rs(a = "uid") String uid);

    @ro(a = "v2/user/playlists/{uid}/tracks/")
    qj<TracksIDs> addMultipleTracksById(@rc TracksIDs playlists);


}
