/*
 * Tests PreferenceDelegate from Java by calling getValue and setValue with hand-built property
 * references. Before each test, init with the Robolectric application must run so the delegates
 * have preferences to use. String, Integer and Boolean values round-trip. retainKeys clears every
 * key except those named, after which reads return each delegate's default. A type outside those
 * supported is refused with IllegalArgumentException.
 */
package com.valvolia.base_utils.app;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDelegateTest {

    private static KProperty<?> property(String name) {
        // Builds a reference with owner class, name and a getter signature; it only fills the
        // delegate's property parameter.
        return new MutablePropertyReference0Impl(PreferenceDelegateTest.class, name, "get" + name + "()", 0);
    }

    @Before
    public void init() {
        PreferenceDelegate.Companion.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedValuesRoundTripAndRetainKeysClearsTheRest() {
        PreferenceDelegate<String> token = new PreferenceDelegate<>("token", "");
        PreferenceDelegate<Integer> shopId = new PreferenceDelegate<>("shopId", 0);
        PreferenceDelegate<Boolean> bound = new PreferenceDelegate<>("bound", false);
        token.setValue(this, property("token"), "t-1");
        shopId.setValue(this, property("shopId"), 7);
        bound.setValue(this, property("bound"), true);
        assertEquals("t-1", token.getValue(this, property("token")));
        assertEquals(Integer.valueOf(7), shopId.getValue(this, property("shopId")));

        // "isFirst" was never written here, so retaining an absent key must not fail; "shopId"
        // keeps 7 while "token" and "bound" fall back to "" and false.
        PreferenceDelegate.Companion.retainKeys("isFirst", "shopId");

        assertEquals("", token.getValue(this, property("token")));
        assertEquals(Boolean.FALSE, bound.getValue(this, property("bound")));
        assertEquals(Integer.valueOf(7), shopId.getValue(this, property("shopId")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTypeThatPreferencesCannotHoldIsRefused() {
        // The Double delegate is refused on its first read, with nothing stored beforehand.
        new PreferenceDelegate<Double>("ratio", 0.5).getValue(this, property("ratio"));
    }
}
