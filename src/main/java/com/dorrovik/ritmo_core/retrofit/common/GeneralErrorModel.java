/*
 * Holds an error code and turns it into display text through a fixed lookup table. getMessage
 * doesn't return a stored string; each time it is called it maps the current code through
 * decodeError, so the text always follows the latest setCode. Codes 1001 through 1041 each have
 * their own entry, and every other value gives one shared default text.
 */
package com.dorrovik.ritmo_core.retrofit.common;

public class GeneralErrorModel {

    /**
     * Starts at zero until set. Zero has no entry in the table, so a fresh instance reports the
     * default text.
     */
    private int code;
    /**
     * Kept by setMessage. The text that getMessage returns is built from code instead.
     */
    private String message;

    /**
     * Starts from the default text and overwrites it only when a case matches. Every case ends in
     * break, so no entry falls through into the next. For example 1008 returns "Bad Parameter.",
     * while 1000, 1042 or a negative code return the default.
     */
    private String decodeError(int code) {
        // Returned for any code that matches no case below.
        String error = "\u062e\u0637\u0627\u06cc \u0646\u0627 \u0645\u0634\u062e\u0635";
        switch (code) {
            // First entry of a run from 1001 to 1041 with no gaps, so each code in that range has
            // its own text.
            case 1001:
                error = "\u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1002:
                error = "\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a";
                break;
            case 1003:
                error = "\u0634\u0645\u0627 \u0645\u062c\u0648\u0632 \u06a9\u0627\u0641\u06cc \u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u0639\u0645\u0644 \u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f";
                break;
            case 1004:
                error = "\u0633\u0641\u0627\u0631\u0634 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a";
                break;
            case 1005:
                error = "\u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634 \u0627\u062c\u0628\u0627\u0631\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1006:
                error = "\u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1007:
                // This entry and the next are the only ones written in English; the rest share one
                // other script.
                error = "Input data does not exist.";
                break;
            case 1008:
                error = "Bad Parameter.";
                break;
            case 1009:
                error = "\u0642\u06cc\u0645\u062a \u0646\u0647\u0627\u06cc\u06cc \u0633\u0641\u0627\u0631\u0634 \u0645\u0634\u06a9\u0644 \u062f\u0627\u0631\u062f";
                break;
            case 1010:
                error = "\u062e\u0637\u0627\u06cc WSDL \u0627\u0632 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a";
                break;
            case 1011:
                error = "\u062e\u0637\u0627 \u062f\u0631 \u0641\u0631\u0627\u062e\u0648\u0627\u0646\u06cc \u0645\u062c\u062f\u062f \u0627\u0632 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a";
                break;
            case 1012:
                error = "\u0686\u0646\u06cc\u0646 \u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1013:
                error = "\u0627\u0647\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0628\u0627\u0632\u06af\u0634\u062a\u06cc \u0627\u0632 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1014:
                error = "\u0648\u0636\u0639\u06cc\u062a \u0628\u0627\u0632\u06af\u0634\u062a\u06cc \u0627\u0632 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1015:
                error = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f";
                break;
            case 1016:
                error = "\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0648\u0641\u0642";
                break;
            case 1017:
                error = "\u0686\u0646\u06cc\u0646 \u06a9\u0648\u067e\u0646 \u062a\u062e\u0641\u06cc\u0641\u06cc \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1018:
                error = "\u0686\u0646\u06cc\u0646 \u06a9\u0648\u067e\u0646 \u062a\u062e\u0641\u06cc\u0641\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1019:
                error = "\u062a\u0645\u0627\u0645 \u0645\u0628\u0644\u063a \u0633\u0641\u0627\u0631\u0634 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u06a9\u0648\u067e\u0646 \u062a\u062e\u0641\u06cc\u0641 \u0634\u0645\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f";
                break;
            case 1020:
                error = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0647\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a";
                break;
            case 1021:
                error = "\u0645\u06cc\u0632\u0627\u0646 \u0634\u0627\u0631\u0698 \u0634\u0645\u0627 \u062f\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644\u062a\u0627\u0646 \u06a9\u0645 \u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1022:
                error = "\u0645\u0642\u062f\u0627\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1023:
                error = "\u0622\u0645\u0627\u062f\u0647 \u0627\u0631\u0633\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u0628\u0627\u0646\u06a9\u06cc";
                break;
            case 1024:
                error = "\u0645\u0642\u062f\u0627\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0622\u0633\u062a\u0627\u0646\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1025:
                error = "\u0634\u0645\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u0628\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u0646\u062f\u0627\u0631\u06cc\u062f";
                break;
            case 1026:
                error = "\u06a9\u062f \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f\u0647 \u062a\u0648\u0633\u0637 \u067e\u06cc\u0627\u0645\u06a9 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1027:
                error = "\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0634\u0645\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a";
                break;
            case 1028:
                error = "\u0639\u0645\u0644\u06cc\u0627\u062a \u062f\u0631 \u0632\u0645\u0627\u0646 \u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0648\u0633\u0637 \u06a9\u0627\u0631\u0628\u0631 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f";
                break;
            case 1029:
                error = "\u0627\u06cc\u0646 \u0622\u0647\u0646\u06af \u0648 \u06cc\u0627 \u0622\u0644\u0628\u0648\u0645 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a";
                break;
            case 1030:
                error = "\u0627\u06cc\u0645\u06cc\u0644 \u0634\u0645\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a";
                break;
            case 1031:
                error = "\u062e\u0637\u0627 \u062f\u0631 \u0632\u0645\u0627\u0646 \u0648\u0631\u0648\u062f";
                break;
            case 1032:
                error = "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f \u0627\u0645\u0627 \u0645\u0628\u0644\u063a \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0639\u0648\u062f\u062a \u062f\u0627\u062f\u0647 \u0634\u062f";
                break;
            case 1033:
                error = "\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f";
                break;
            case 1034:
                error = "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u062e\u0635\u0648\u0635 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a\u0647\u0627\u06cc \u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644 \u0646\u06cc\u0633\u062a";
                break;
            case 1035:
                error = "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0642\u0627\u0628\u0644 \u0642\u0628\u0648\u0644 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1036:
                error = "\u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0642\u0628\u0644\u0627\u064b \u062a\u0648\u0633\u0637 \u0634\u062e\u0635 \u062f\u06cc\u06af\u0631\u06cc \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a";
                break;
            case 1037:
                error = "\u0642\u0628\u0644\u0627\u064b \u0686\u0646\u06cc\u0646 \u06a9\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a";
                break;
            case 1038:
                error = "\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0646\u0633\u062e\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1039:
                error = "\u0642\u0628\u0644\u0627 \u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631 \u062f\u06cc\u06af\u0631\u06cc \u0627\u062e\u062a\u0635\u0627\u0635 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a";
                break;
            case 1040:
                error = "\u0627\u06cc\u0645\u06cc\u0644 \u0634\u0645\u0627 \u0645\u0639\u062a\u0628\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f";
                break;
            case 1041:
                error = "\u0634\u0645\u0627 \u0642\u0627\u062f\u0631 \u0628\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062e\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u06cc\u062f";
                // Last entry; any code above 1041 falls back to the default set at the top.
                break;
        }
        return error;
    }

    /**
     * Returns the raw number, which callers can compare directly instead of matching on text.
     */
    public int getCode() {
        return code;
    }

    /**
     * Recomputed on each call, so changing the code later changes the message.
     */
    public String getMessage() {
        return decodeError(code);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
