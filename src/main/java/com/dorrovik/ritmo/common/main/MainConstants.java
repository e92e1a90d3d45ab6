package com.dorrovik.ritmo.common.main;

public class MainConstants {

    public static final class Placeholders {

        /**
         * Not final, so other code can assign these at runtime.
         */
        public static String placeholderOne = "to_be_defined_in_runtime";
        public static String placeholderTwo = "to_be_defined_in_runtime";

    }

}
