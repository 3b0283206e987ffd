/*
 * Marker interface with no methods; DefaultBitmapLoader implements it and adds its own loadBitmap.
 */
package com.valvolia.base_utils.app;

public interface BitmapLoader {
}
