/*
 * Saved view state that extends AbsSavedState with a map from string keys to Bundles, so several
 * parties can store their own state under separate keys. writeToParcel writes the parent state,
 * then the entry count, then the keys and the Bundles as two parallel arrays. The Parcel
 * constructor reads them back in that same order and re-pairs them by index. For example, {"a"→b1,
 * "b"→b2} is written as 2, ["a","b"], [b1,b2]. CREATOR is the factory Android uses to rebuild
 * instances from a Parcel.
 */
package com.google.android.material.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ExtendableSavedStateCreator();
    public final SimpleArrayMap<String, Bundle> extendableStates;

    /**
     * The reads must mirror writeToParcel step for step, so any change to one side has to be made
     * on the other.
     */
    ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        String[] keys = new String[size];
        // The key array is sized from the count read just before, because readStringArray fills a
        // preallocated array whose length must match the stored one.
        in.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        in.readTypedArray(values, Bundle.CREATOR);
        // Giving the capacity as the entry count lets the map hold every entry without growing.
        this.extendableStates = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.extendableStates.put(keys[i], values[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.extendableStates = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.extendableStates + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        int size = this.extendableStates.size();
        // The count goes first so the reader can size both arrays before reading them.
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // Split the map into parallel key and value arrays
        for (int i = 0; i < size; i++) {
            keys[i] = this.extendableStates.keyAt(i);
            values[i] = this.extendableStates.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }
}
