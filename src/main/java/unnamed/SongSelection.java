/*
 * Records the Song passed to its constructor in a private field.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

public class SongSelection {
    
    private Song song;
    
    public SongSelection(Song song) {
        super();
        this.song = song;
    }
    
}
