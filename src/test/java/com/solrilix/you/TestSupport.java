package com.solrilix.you;

import android.os.Looper;

import com.solrilix.stub.StubServer;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the servers' stand-in and waits for answers, which reach the
 * callbacks through the main looper.
 */
public final class TestSupport {

    private static final String HOST_PROPERTY = "you.api.host";

    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts the stand-in once per JVM on a free port over /sample-data.json, points the system
     * property you.api.host at it and returns its base url. Call it before anything touches
     * BaseApi, whose hosts are read once. When the property is already set (by an earlier call,
     * which may come from another Robolectric class loader, or on the command line), that server
     * is used.
     */
    public static synchronized String startServer() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host != null && !host.isEmpty()) {
            return host;
        }
        try {
            server = StubServer.start(0, StubServer.sampleData());
            String url = server.baseUrl();
            System.setProperty(HOST_PROPERTY, url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    /**
     * Stops the stand-in (up false), so calls fail as with no network, or starts it again on its
     * port (up true).
     */
    public static synchronized void setServerUp(boolean up) throws IOException {
        if (!up) {
            server.stop();
            return;
        }
        int port = URI.create(System.getProperty(HOST_PROPERTY)).getPort();
        server = StubServer.start(port, StubServer.sampleData());
    }

    /** Sets the gate of the stand-in that startServer started (see StubServer.setGate). */
    public static synchronized void setGate(Semaphore gate) {
        server.setGate(gate);
    }

    /**
     * Runs the main looper's due tasks and sleeps a little, over and over, until done is true;
     * fails after 10 s.
     */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("nothing came within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted while waiting");
            }
        }
    }
}
