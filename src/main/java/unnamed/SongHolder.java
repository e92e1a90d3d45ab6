/*
 * Wraps a single Song given at construction and returns it from getSong; no setter replaces it.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

public class SongHolder {
    
    private Song song;
    
    public SongHolder(Song song) {
        super();
        this.song = song;
    }

    // return wrapped song
    public Song getSong() {
        return song;
    }
    
}
