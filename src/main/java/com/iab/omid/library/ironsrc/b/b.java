/*
 * Tracks whether the screen is on and unlocked from screen-off, screen-on and user-present
 * broadcasts, and sends that flag to each element of a.a().b() and to an optional listener. A
 * context set through a(Context) is needed before b() registers the receiver and publishes the
 * current state. c() unregisters the receiver, drops the listener and resets the state to
 * screen-on. While not started, changes are stored but not published.
 */
package com.iab.omid.library.ironsrc.b;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.safedk.android.utils.Logger;

public class b {

    public interface a {
        void a(boolean isScreenOn);
    }

    /**
     * Eager singleton; it keeps only the application context, which outlives activities.
     */
    @SuppressLint("StaticFieldLeak")
    private static b instance = new b();

    // receiver for screen on/off and user present broadcasts
    private BroadcastReceiver receiver;
    // true while the screen is off
    private boolean screenOff;
    // true while the receiver is registered
    private boolean started;
    // application context
    private Context context;
    // listener notified of screen state changes
    private a listener;

    private b() {
    }

    public static b a() {
        return instance;
    }

    private void setScreenOff(final boolean off) {
        // Duplicate broadcasts change nothing and publish nothing. The listener receives the
        // inverse of off, so true becomes a(false).
        if (screenOff != off) {
            screenOff = off;
            if (started) {
                publishScreenState();
                if (listener != null) {
                    listener.a(d());
                }
            }
        }
    }

    private void registerScreenReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                Logger.d("OpenMeasurement|SafeDK: Execution> Lcom/iab/omid/library/ironsrc/b/b$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
                // Logs a trace line and delegates to the handler method below.
                safedk_b$1_onReceive_afecbfc3d5a155b972acadb4cc82578b(context, intent);
            }

            public void safedk_b$1_onReceive_afecbfc3d5a155b972acadb4cc82578b(final Context context, final Intent intent) {
                if (intent == null) {
                    return;
                }

                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    b.this.setScreenOff(true);
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    b.this.setScreenOff(false);
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    // Screen-on under a locked keyguard leaves the state off. Only an unlocked
                    // screen-on or USER_PRESENT flips it back, for example SCREEN_OFF, locked
                    // SCREEN_ON, then unlock.
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // No keyguard service means the event is dropped and the state is unchanged.
                    if (keyguardManager == null) {
                        return;
                    }
                    if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                        b.this.setScreenOff(false);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        context.registerReceiver(receiver, filter);
    }

    private void unregisterScreenReceiver() {
        // The null checks let c() run before b() or repeatedly; nulling receiver stops a second
        // unregister.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void publishScreenState() {
        final boolean isScreenOn = !screenOff;
        for (com.iab.omid.library.ironsrc.adsession.a adSession : com.iab.omid.library.ironsrc.b.a.a().b()) {
            adSession.getAdSessionStatePublisher().a(isScreenOn);
        }
    }

    public void a(@NonNull Context appContext) {
        // The application context is kept, not the caller's, so the static instance holds no
        // activity.
        context = appContext.getApplicationContext();
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void b() {
        registerScreenReceiver();
        // Marked started before the first publish so later broadcasts propagate; that publish
        // sends the stored state, screen-on after construction or c().
        started = true;
        publishScreenState();
    }

    public void c() {
        unregisterScreenReceiver();

        started = false;
        // Resets to screen-on so a later b() reports on regardless of the state when stopped.
        screenOff = false;
        listener = null;
    }

    /**
     * Inverse of screenOff: true means on and not known to be locked.
     */
    public boolean d() {
        return !screenOff;
    }
}
