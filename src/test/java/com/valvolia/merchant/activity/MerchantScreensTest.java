/*
 * Sets up each merchant screen test: signed in on the server StandInTest starts, with every screen
 * MerchantSteps opened closed afterwards.
 */
package com.valvolia.merchant.activity;

import org.junit.After;
import org.junit.Before;

import server.StandIn;
import server.StandInTest;

/** The merchant screens' tests start signed in against a fresh stand-in server and close what they opened. */
abstract class MerchantScreensTest extends StandInTest {
    @Before
    public void signIn() throws Exception {
        // JUnit runs a superclass's @Before methods first, so StandInTest.startServer has already
        // set server when this runs.
        StandIn.signIn(server);
    }

    @After
    public void closeScreens() {
        MerchantSteps.closeAll();
    }
}
