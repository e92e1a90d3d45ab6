/*
 * Contract for sending a like of a given kind on an entity id.
 */
package com.dorrovik.ritmo_core.flow.like;

import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;

public interface Like {

    void like(LikeType type, EntityLikeType entType, String id);


}
