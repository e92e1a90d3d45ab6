/*
 * Mutable snapshot of playback state: duration, progress, buffered position, playlist position,
 * volume and the shuffle and repeat flags. Each is exposed through a plain getter and setter with
 * no checks.
 */
package unnamed;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PlaybackProgress {
    // No unit or range is enforced; the ints start at 0 and hold whatever the setters receive,
    // negatives included.
    private int duration;
    private int progress;
    private int bufferedPosition;
    private int playlistPosition;
    private int volume;

    // Both flags start false until a setter changes them.
    private boolean shuffleEnabled = false;
    private boolean repeatEnabled = false;

    public int getPlaylistPosition() {
        return playlistPosition;
    }

    public void setPlaylistPosition(int playlistPosition) {
        this.playlistPosition = playlistPosition;
    }

    public void setRepeatEnabled(boolean repeatEnabled) {
        this.repeatEnabled = repeatEnabled;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setShuffleEnabled(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    public boolean isShuffleEnabled() {
        return shuffleEnabled;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isRepeatEnabled() {
        return repeatEnabled;
    }

    public int getDuration() {
        return duration;
    }

    public void setBufferedPosition(int bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    public int getProgress() {
        return progress;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getBufferedPosition() {
        return bufferedPosition;
    }

    public int getVolume() {
        return volume;
    }
}
