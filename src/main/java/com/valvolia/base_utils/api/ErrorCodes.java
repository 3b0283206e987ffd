/*
 * Holds numeric response codes as static int constants, shared through a single non-instantiable
 * holder object.
 */
package com.valvolia.base_utils.api;

public final class ErrorCodes {

    public final static ErrorCodes INSTANCE = new ErrorCodes();

    public static int CODE_1002 = 1002;
    public static int CODE_1003 = 1003;
    public static int CODE_1004 = 1004;
    public final static int CODE_1005 = 1005;

    private ErrorCodes() {
    }
}
