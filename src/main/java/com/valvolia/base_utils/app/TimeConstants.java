/*
 * Implementers inherit units, the single Units instance; the seconds in a second, minute, hour and
 * day are private fields of Units.
 */
package com.valvolia.base_utils.app;

public interface TimeConstants {
    Units units = Units.INSTANCE;

    public static final class Units {
        private static final int SECOND = 1;
        private static final int MINUTE = 60;
        private static final int HOUR = 3600;
        private static final int DAY = 86400;
        static final Units INSTANCE;

        private Units() {
        }

        static {
            Units instance = new Units();
            INSTANCE = instance;
        }
    }
}
