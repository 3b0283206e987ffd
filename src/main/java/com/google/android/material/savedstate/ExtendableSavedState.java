package com.google.android.material.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

public class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new a_2();
    public final SimpleArrayMap<String, Bundle> c;

    /**
     * Reads must mirror writeToParcel's order exactly: super state, count, key array, bundle
     * array. Changing one side alone breaks restore.
     */
    ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        String[] keys = new String[size];
        // Reads into an array already sized from the count, so the count must be written before
        // the keys.
        in.readStringArray(keys);
        Bundle[] values = new Bundle[size];
        in.readTypedArray(values, Bundle.CREATOR);
        this.c = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            // Entries are paired by position: keys[i] goes with values[i].
            this.c.put(keys[i], values[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.c = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.c + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        int size = this.c.size();
        // The count goes first because the reader sizes both arrays from it before reading them.
        out.writeInt(size);
        String[] keys = new String[size];
        Bundle[] values = new Bundle[size];
        // Split the map into parallel key and value arrays
        for (int i = 0; i < size; i++) {
            keys[i] = this.c.keyAt(i);
            values[i] = this.c.valueAt(i);
        }
        out.writeStringArray(keys);
        out.writeTypedArray(values, 0);
    }
}
