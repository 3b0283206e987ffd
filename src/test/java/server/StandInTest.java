/*
 * Holds the per-test StubServer in server, which subclasses such as MerchantScreensTest use in
 * their own @Before methods, run after startServer.
 */
package server;

import org.junit.After;
import org.junit.Before;

/** Tests against the stand-in server: a fresh one is started before each test and stopped after it. */
public abstract class StandInTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
