/*
 * Stores the Song passed to its constructor in a private field.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

public class SongItemHolder {
    
    private Song song;
    
    public SongItemHolder(Song song) {
        super();
        this.song = song;
    }
    
}
