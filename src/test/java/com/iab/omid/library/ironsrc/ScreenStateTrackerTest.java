/*
 * Sends screen broadcasts under Robolectric and asserts that both started sessions and the
 * listener follow the screen state. The sessions are started before the b singleton is called, and
 * teardown calls c() before finishing them.
 */
package com.iab.omid.library.ironsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.iab.omid.library.ironsrc.adsession.a;
import com.iab.omid.library.ironsrc.b.b;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> heard = new ArrayList<>();
    /**
     * Each test runs on a new instance, so these sessions are new and their publishers hold false
     * until something sets them.
     */
    private final a one = new a();
    private final a two = new a();

    @Before
    public void start() {
        // Each start() adds its session to the static registry, which the finish() calls in
        // teardown undo.
        one.start();
        two.start();
        b.a().a(context);
        b.a().a(heard::add);
        b.a().b();
    }

    @After
    public void stop() {
        b.a().c();
        one.finish();
        two.finish();
    }

    private void send(String action) {
        context.sendBroadcast(new Intent(action));
        // Idling the main looper runs the queued receivers, so the assertions see the broadcast's
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffThenOnReachesEverySessionAndTheListener() {
        // True before any broadcast shows setup already set this publisher, since its field
        // defaults to false.
        assertTrue(one.getAdSessionStatePublisher().a());
        send(Intent.ACTION_SCREEN_OFF);
        assertFalse(one.getAdSessionStatePublisher().a());
        assertFalse(two.getAdSessionStatePublisher().a());
        assertFalse(b.a().d());
        send(Intent.ACTION_SCREEN_ON);
        assertTrue(one.getAdSessionStatePublisher().a());
        assertTrue(two.getAdSessionStatePublisher().a());
        assertTrue(b.a().d());
        assertEquals(List.of(false, true), heard);
    }

    @Test
    public void onlyRealChangesWhileStartedNotify() {
        send(Intent.ACTION_SCREEN_OFF);
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(List.of(false), heard);

        // The keyguard now reports restricted input mode: the ON broadcast is expected to keep d()
        // false until USER_PRESENT arrives.
        shadowOf(context.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        send(Intent.ACTION_SCREEN_ON);
        assertFalse(b.a().d());
        send(Intent.ACTION_USER_PRESENT);
        assertTrue(one.getAdSessionStatePublisher().a());
        assertEquals(List.of(false, true), heard);

        // Once c() has run, an off broadcast is expected to leave d() and the publisher true and
        // add nothing to heard.
        b.a().c();
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(b.a().d());
        assertTrue(one.getAdSessionStatePublisher().a());
        b.a().b();
        send(Intent.ACTION_SCREEN_OFF);
        assertFalse(one.getAdSessionStatePublisher().a());
        assertEquals(List.of(false, true), heard);
    }
}
