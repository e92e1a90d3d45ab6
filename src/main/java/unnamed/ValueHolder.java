/*
 * Wraps one string value that is set in the constructor and read with getValue.
 */
package unnamed;

public class ValueHolder {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
