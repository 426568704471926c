package com.iab.omid.library.ironsrc.b;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.safedk.android.utils.Logger;

/**
 * Process-wide singleton that tracks whether the screen counts as on and pushes each change to
 * every ad session's state publisher and to one listener.
 */
public class b {

    public interface a {
        void a(boolean isScreenOn);
    }

    /**
     * Holds only the application context set by a(Context), so the static instance does not pin an
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static b a_4 = new b();

    // receiver for screen on/off and user present broadcasts
    private BroadcastReceiver c;
    // true while the screen is off
    private boolean e;
    // true while the receiver is registered
    private boolean d;
    // application context
    private Context b_3;
    // listener notified of screen state changes
    private a f;

    private b() {
    }

    public static b a() {
        return a_4;
    }

    /**
     * Acts only on a real change, so repeated broadcasts of the same state notify nobody; while
     * not started the flag still updates but nothing is pushed.
     */
    private void a(final boolean off) {
        if (e != off) {
            e = off;
            if (d) {
                g();
                if (f != null) {
                    f.a(d());
                }
            }
        }
    }

    private void e() {
        c = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                Logger.d("OpenMeasurement|SafeDK: Execution> Lcom/iab/omid/library/ironsrc/b/b$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
                safedk_b$1_onReceive_afecbfc3d5a155b972acadb4cc82578b(context, intent);
            }

            public void safedk_b$1_onReceive_afecbfc3d5a155b972acadb4cc82578b(final Context context, final Intent intent) {
                if (intent == null) {
                    return;
                }

                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    b.this.a(true);
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    b.this.a(false);
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    // Screen on alone does not count as on while the keyguard restricts input; the
                    // later user-present broadcast clears the off state instead.
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager == null) {
                        return;
                    }
                    if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                        b.this.a(false);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        // Calling this twice without stopping registers a second receiver and loses the reference
        // to the first, which then cannot be unregistered here.
        b_3.registerReceiver(c, filter);
    }

    private void f() {
        if (b_3 != null && c != null) {
            b_3.unregisterReceiver(c);
            c = null;
        }
    }

    private void g() {
        // The field stores "off", so publishers get its inverse: off=true sends false.
        final boolean isScreenOn = !e;
        for (com.iab.omid.library.ironsrc.adsession.a adSession : com.iab.omid.library.ironsrc.b.a.a().b()) {
            adSession.getAdSessionStatePublisher().a(isScreenOn);
        }
    }

    /**
     * Must run before b(), otherwise registering the receiver dereferences a null context.
     */
    public void a(@NonNull Context appContext) {
        b_3 = appContext.getApplicationContext();
    }

    public void a(a listener) {
        this.f = listener;
    }

    /**
     * Registers first, then pushes the current state once so sessions start in step even if no
     * broadcast arrives.
     */
    public void b() {
        e();
        d = true;
        g();
    }

    /**
     * Resets to screen on and drops the listener, so a later start needs the listener set again.
     */
    public void c() {
        f();

        d = false;
        e = false;
        f = null;
    }

    public boolean d() {
        return !e;
    }
}
