package unnamed;

import com.dorrovik.ritmo.common.model.entity.Song;

/**
 * Progress tick of the playing song, posted on the EventBus. Times are in milliseconds.
 */
public class PlaybackProgressEvent {

    private Song song;
    private double duration;
    private double position;
    private double remaining;

    public PlaybackProgressEvent(Song song, double duration, double position, double remaining) {
        this.song = song;
        this.duration = duration;
        this.position = position;
        this.remaining = remaining;
    }

    public Song getSong() {
        return song;
    }

    // The song wrapped as the holder the prepare event carries
    public SongHolder getSongHolder() {
        return new SongHolder(song);
    }

    public double getDuration() {
        return duration;
    }

    public double getPosition() {
        return position;
    }

    public double getRemaining() {
        return remaining;
    }
}
