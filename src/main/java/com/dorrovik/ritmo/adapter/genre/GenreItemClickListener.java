/*
 * Click listener tied to one AdapterGenreList and one row position; each click calls
 * openGenreTracks with that position, which was fixed when getView ran.
 */
package com.dorrovik.ritmo.adapter.genre;

import android.view.View;

final class GenreItemClickListener implements View.OnClickListener {
  private final AdapterGenreList adapter;
  private final int position;

  private GenreItemClickListener(AdapterGenreList adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterGenreList adapter, int position) {
    return new GenreItemClickListener(adapter, position);
  }

  @Override public void onClick(View view) {
    adapter.openGenreTracks(position, view);
  }
}
