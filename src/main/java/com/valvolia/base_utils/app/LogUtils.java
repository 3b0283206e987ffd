package com.valvolia.base_utils.app;

import com.orhanobut.logger.e_2;

public class LogUtils {

    /**
     * Private and never changed in this class, so every call logs.
     */
    private static boolean enabled = true;

    public static void logNoTag(String log, Object... args) {
        if (enabled) e_2.a(null,log, args);
    }

    public static void log(String log, Object... args) {
        if (enabled) e_2.a(log, args);
    }
}
