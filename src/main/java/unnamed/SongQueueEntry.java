/*
 * Keeps the Song given to its constructor in a private field.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

public class SongQueueEntry {
    
    private Song song;
    
    public SongQueueEntry(Song song) {
        super();
        this.song = song;
    }
    
}
