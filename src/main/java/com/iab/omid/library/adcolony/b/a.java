package com.iab.omid.library.adcolony.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Process-wide registry of the ad sessions now running, the ones the screen-state tracker pushes to.
 */
public class a {

    private static a a = new a();

    // sessions between their start and their finish
    private final ArrayList<com.iab.omid.library.adcolony.adsession.a> b = new ArrayList<>();

    private a() {
    }

    public static a a() {
        return a;
    }

    public void a(com.iab.omid.library.adcolony.adsession.a adSession) {
        b.add(adSession);
    }

    public void b(com.iab.omid.library.adcolony.adsession.a adSession) {
        b.remove(adSession);
    }

    public Collection<com.iab.omid.library.adcolony.adsession.a> b() {
        return Collections.unmodifiableCollection(b);
    }
}
