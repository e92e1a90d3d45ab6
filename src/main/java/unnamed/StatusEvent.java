/*
 * Carries a status string, such as "added", as an event posted on EventBus.
 */
package unnamed;

/**
 * Used for EventBus
 */
public class StatusEvent {

    private String status;

    public StatusEvent(String status) {
        this.status = status;
    }
}
