/*
 * Lists the typefaces FontSpan can apply; each constant selects one FontTypefaces getter.
 */
package com.dorrovik.ritmo.utils.font;

public enum FontNames {
    OPENSANS(0, "opensans"), AWESOME(1, "awesome"), IRANSANS(2, "iransans"), ICOMOON(3, "icomoon"),ICOMOON_SHUFFLE(4, "icomoon_shuffle");

    FontNames(int index, String name) {
    }
}
