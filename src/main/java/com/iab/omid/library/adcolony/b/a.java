package com.iab.omid.library.adcolony.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Process-wide registry of the ad sessions now running, the ones the screen-state tracker pushes to.
 */
public class a {

    private static a instance = new a();

    // sessions between their start and their finish
    private final ArrayList<com.iab.omid.library.adcolony.adsession.a> sessions = new ArrayList<>();

    private a() {
    }

    public static a a() {
        return instance;
    }

    public void a(com.iab.omid.library.adcolony.adsession.a adSession) {
        sessions.add(adSession);
    }

    public void b(com.iab.omid.library.adcolony.adsession.a adSession) {
        // Drops one entry, matched by identity since sessions don't override equals; a session not
        // present is ignored.
        sessions.remove(adSession);
    }

    /**
     * A read-only live view, not a copy: later start() and finish() calls show through it.
     */
    public Collection<com.iab.omid.library.adcolony.adsession.a> b() {
        return Collections.unmodifiableCollection(sessions);
    }
}
