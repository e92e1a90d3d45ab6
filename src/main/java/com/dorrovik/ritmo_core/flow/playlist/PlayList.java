/*
 * Contract for loading one page of a playlist listing, implemented by PlayListPresenter and
 * UserPlayListPresenter.
 */
package com.dorrovik.ritmo_core.flow.playlist;

public interface PlayList
{
    void load(int page);
}
