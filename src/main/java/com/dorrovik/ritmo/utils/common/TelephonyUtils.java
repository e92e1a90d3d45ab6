/*
 * Reads the SIM state and operator code from the system TelephonyManager, maps that code to an
 * Iranian operator, and checks mobile number strings. getOperator builds on getOperatorCode, which
 * prefers the SIM's code to the network's. A missing or unlisted code gives UNKNOWN. All four
 * number checks use the same rule.
 */
package com.dorrovik.ritmo.utils.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyUtils {

    /**
     * Mobile operators of Iran (MCC 432), told apart by their MNC.
     */
    public enum IranMobileOperators {
        UNKNOWN, MTCE, RIGHTEL, MCI, IRANCELL, TCI, TALIYA, TKC
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the READY state counts, so an absent, locked or not yet loaded SIM gives false.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The MCC and MNC as one numeric string, e.g. "43235": the SIM's, else the network's, else
     * null.
     */
    public static String getOperatorCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm.getSimOperator();
        if (code == null || code.isEmpty()) {
            code = tm.getNetworkOperator();
        }
        return code == null || code.isEmpty() ? null : code;
    }

    public static IranMobileOperators getOperator(Context context) {
        String code = getOperatorCode(context);
        if (code == null) {
            return IranMobileOperators.UNKNOWN;
        }
        // The match is on the exact string, so any code not listed below, including one from
        // another country, falls through to the default.
        switch (code) {
            case "43211":
                return IranMobileOperators.MCI;
            case "43214":
                return IranMobileOperators.TKC;
            case "43219":
                return IranMobileOperators.MTCE;
            case "43220":
            case "43221":
                return IranMobileOperators.RIGHTEL;
            case "43232":
                return IranMobileOperators.TALIYA;
            case "43235":
                return IranMobileOperators.IRANCELL;
            case "43270":
                return IranMobileOperators.TCI;
            default:
                return IranMobileOperators.UNKNOWN;
        }
    }

    /**
     * An Iranian mobile number: 9xxxxxxxxx, 09xxxxxxxxx, 989xxxxxxxxx or +989xxxxxxxxx. Persian
     * digits count as digits.
     */
    public static boolean isMobileNumber(String number) {
        // Digits are converted first so that the pattern sees ASCII. For example, "+98" followed
        // by 9 and nine more digits passes. Spaces or dashes make the check fail, because matches
        // needs the whole string to fit.
        return AppManager.convertPersianDigits(number).matches("(\\+98|98|0)?9\\d{9}");
    }

    /**
     * This method and the two below are other names for isMobileNumber, so a landline number does
     * not pass any of them.
     */
    public static boolean isPhoneNumber(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidMobileNumber(String number) {
        return isMobileNumber(number);
    }

    public static boolean isValidPhoneNumber(String number) {
        return isMobileNumber(number);
    }
}
