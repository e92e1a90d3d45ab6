package com.dorrovik.ritmo_core.model.user;

/**
 * Sent by name ("LIKE" / "DISLIKE") in the like request.
 */
public enum LikeType {
    LIKE, DISLIKE
}
