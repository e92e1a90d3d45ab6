/*
 * Screen hooks called before a like request and after its reply.
 */
package com.dorrovik.ritmo_core.flow.like;

public interface LikeView {

    void prepareBeforeLike();
    void liked(boolean success);
}
