/*
 * Holds one text string in a public field that callers may read or overwrite.
 */
package unnamed;

public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
