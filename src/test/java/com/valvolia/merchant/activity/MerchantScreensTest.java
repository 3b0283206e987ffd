package com.valvolia.merchant.activity;

import org.junit.After;
import org.junit.Before;

import server.StandIn;
import server.StubServer;

/** The merchant screens' tests start signed in against a fresh stand-in server and close what they opened. */
abstract class MerchantScreensTest {
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        StandIn.signIn(server);
    }

    @After
    public void stopServer() {
        MerchantSteps.closeAll();
        server.stop();
    }
}
