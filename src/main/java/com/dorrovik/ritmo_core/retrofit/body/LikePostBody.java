/*
 * Request body that likes or dislikes one entity named by uid; entity_type tells the server
 * whether that uid is a track, an album or an artist.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;

/**
 * Gson writes both enums by constant name, e.g. {"like_type":"LIKE","uid":"42",
 * "entity_type":"TRACK"}.
 */
public class LikePostBody {
    private LikeType like_type;
    private String uid;
    private EntityLikeType entity_type;

    public LikePostBody(LikeType like_type, String uid, EntityLikeType entity_type) {
        this.like_type = like_type;
        this.uid = uid;
        this.entity_type = entity_type;
    }
}
