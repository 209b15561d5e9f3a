package com.solrilix.you;

import android.os.Looper;

import com.solrilix.stub.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the servers' stand-in and waits for answers, which reach the
 * callbacks through the main looper.
 */
public final class TestSupport {

    private static final String HOST_PROPERTY = "you.api.host";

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
            String url = StubServer.start(0, StubServer.sampleData()).baseUrl();
            System.setProperty(HOST_PROPERTY, url);
            return url;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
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
