package unnamed;

/**
 * Something an activity holds and frees when it is destroyed.
 */
public interface ReleasableResources {

    void release();
}
