/*
 * Rebuilds ExtendableSavedState from a Parcel for the platform, passing on the class loader when
 * the platform supplies one. newArray gives an array of the asked size whose slots are all null.
 */
package com.google.android.material.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {

    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new ExtendableSavedState(parcel, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel in) {
        // Without a class loader, null is passed on to the parcel constructor.
        return new ExtendableSavedState(in, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
