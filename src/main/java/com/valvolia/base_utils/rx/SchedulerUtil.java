/*
 * INSTANCE is the single instance, since the constructor is private. ioToMain is generic, so each
 * caller gets a transformer typed for its own stream.
 */
package com.valvolia.base_utils.rx;

public final class SchedulerUtil {

    public static final SchedulerUtil INSTANCE = new SchedulerUtil();
    private SchedulerUtil(){}

    /**
     * Builds a new transformer on every call; no instance is cached or shared.
     */
    public final <T> IoMainSchedulersTransformer<T> ioToMain() {
        return new IoMainSchedulersTransformer<>();
    }
}
