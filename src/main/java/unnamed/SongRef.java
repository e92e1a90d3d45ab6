/*
 * Holds a private reference to the Song passed at construction.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

public class SongRef {
    
    private Song song;
    
    public SongRef(Song song) {
        super();
        this.song = song;
    }
}
