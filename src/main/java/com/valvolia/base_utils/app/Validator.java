/*
 * Every check goes through matches, which requires the whole text to fit the pattern.
 */
package com.valvolia.base_utils.app;

import java.util.regex.Pattern;

/**
 * Input checks of the login, register, bind and phone screens. A null text is never valid.
 */
public final class Validator {

    /**
     * 11 digits, a 1 and then 3-9: 13812345678 passes, 12812345678 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    // 6-12 characters, letters and digits only, with at least one of each
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,12}$");
    /**
     * 2 to 20 characters, each a CJK ideograph in the given range or the middle dot.
     */
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$");
    /**
     * 15 digits with a non-zero first digit, followed after the first eight by a month of 01-12
     * and a day of 01-31.
     */
    private static final Pattern ID_CARD_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /**
     * 18 characters, where a year beginning 18, 19 or 20 follows the first six digits and the last
     * character may be a digit, X or x.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    private Validator() {
    }

    public static boolean isPhone(String text) {
        return matches(PHONE, text);
    }

    public static boolean isPassword(String text) {
        return matches(PASSWORD, text);
    }

    public static boolean isRealName(String text) {
        return matches(REAL_NAME, text);
    }

    public static boolean isIdCard15(String text) {
        return matches(ID_CARD_15, text);
    }

    public static boolean isIdCard18(String text) {
        return matches(ID_CARD_18, text);
    }

    private static boolean matches(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }
}
