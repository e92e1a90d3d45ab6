/*
 * Pairs a Song with a flag saying whether it is playing; both are fixed at construction.
 */
package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

public class SongPlaybackState {
    
    private Song song;
    
    private boolean playing;
    
    /**
     * Note the argument order: the flag comes first, then the song.
     */
    public SongPlaybackState(boolean playing, Song song) {
        super();
        
        this.playing = playing;
        this.song = song;
    }
}
