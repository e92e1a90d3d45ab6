/*
 * Holds an enabled flag given at construction and a visible flag that nothing here assigns, so it
 * reads false.
 */
package unnamed;

public class FlagHolder {

    private boolean enabled;

    private boolean visible;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
