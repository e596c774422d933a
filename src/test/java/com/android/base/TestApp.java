/*
 * Gives every test in the JVM one AuctionServer, held in a static field, plus helpers that drive
 * Robolectric's main looper. Tests call reset in their setup to get back the seeded data,
 * confirmDialog to accept the newest dialog, and await to let answers from network threads reach
 * the main thread until a condition holds.
 */
package com.android.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowAlertDialog;

import server.AuctionServer;

/**
 * The server stand-in, started once on a free port (server.url points at it before ApiUrls loads),
 * and waiting on the main looper.
 */
public class TestApp {
    /**
     * Class initialization runs start once; the first reference to TestApp triggers it, so tests
     * touch TestApp before they build activities.
     */
    public static final AuctionServer SERVER = start();

    static AuctionServer start() {
        try {
            // Port 0 asks for a free port, so the address is read back through url() rather than
            // built.
            AuctionServer server = AuctionServer.start(0);
            // Must happen before BaseConfig loads, since its serverUrl reads this property only
            // once.
            System.setProperty("server.url", server.url());
            return server;
        } catch (IOException e) {
            // Wrapped unchecked because a static initializer cannot throw IOException; a failure
            // there surfaces as ExceptionInInitializerError.
            throw new UncheckedIOException(e);
        }
    }

    /** The seeded state again, for a test that changes it. */
    public static void reset() {
        try {
            SERVER.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The resource id of the image that a view shows. */
    public static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Presses the latest dialog's positive button. */
    public static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    public static void await(BooleanSupplier condition) {
        // 500 rounds with a 10 ms sleep give about 5 s; the sleep lets network threads answer, and
        // idle runs the callbacks they post.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checked once more so a timeout fails the test with an assertion error instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
