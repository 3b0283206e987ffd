package com.valvolia.base_utils.rx;

public final class SchedulersTransformers {

    public static final SchedulersTransformers INSTANCE = new SchedulersTransformers();
    private SchedulersTransformers(){}

    /**
     * Builds a new transformer on every call; no instance is cached or shared.
     */
    public final <T> IoMainSchedulersTransformer<T> ioMain() {
        return new IoMainSchedulersTransformer<>();
    }
}
