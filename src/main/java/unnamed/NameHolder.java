/*
 * Stores one name string, passed in as label, in a private field.
 */
package unnamed;

public class NameHolder {
    private String name;
    public NameHolder(String label) {
        this.name = label;
    }
}
