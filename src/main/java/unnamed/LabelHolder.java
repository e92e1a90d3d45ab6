/*
 * Stores one label string, passed to its constructor, in a private field.
 */
package unnamed;

public class LabelHolder {
    private String label;
    public LabelHolder(String label) {
        this.label = label;
    }
}
