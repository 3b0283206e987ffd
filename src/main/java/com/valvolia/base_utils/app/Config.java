/*
 * Process-wide settings object holding a tag and an enabled flag, with verbose starting true. The
 * single instance is created when Companion.getInstance first touches Holder, whose static
 * initializer runs on first use, so creation is lazy and guarded by class initialisation.
 */
package com.valvolia.base_utils.app;

public final class Config {

    private boolean enabled;

    private boolean verbose = true;
    private String tag;
    public static final Companion Companion = new Companion();

    private Config() {
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // The flag under the name the bind screen uses once the account is logged in
    public final void setHasLogin(boolean hasLogin) {
        // Writes the same enabled field as setEnabled.
        setEnabled(hasLogin);
    }

    public static final class Companion {
        public final Config getInstance() {
            Config.Holder holder = Config.Holder.INSTANCE;
            return holder.getConfig();
        }

        private Companion() {
        }
    }

    private static final class Holder {
        private static final Config instance;
        public static final Config.Holder INSTANCE = new Config.Holder();

        public final Config getConfig() {
            return instance;
        }

        static {
            Config config = new Config();
            instance = config;
        }
    }
}
