/*
 * Forwards messages to the Logger library only while enabled is true: logNoTag logs at error level
 * with a null tag, and log logs at debug level.
 */
package com.valvolia.base_utils.app;

import com.orhanobut.logger.Logger;

public class LogUtils {

    private static boolean enabled = true;

    public static void logNoTag(String log, Object... args) {
        if (enabled) Logger.e(null,log, args);
    }

    public static void log(String log, Object... args) {
        if (enabled) Logger.d(log, args);
    }
}
