package com.iab.omid.library.adcolony.adsession;

import com.iab.omid.library.adcolony.publisher.AdSessionStatePublisher;

/**
 * An ad session: running, and so reached by the screen-state tracker, from start() to finish().
 */
public class a {

    private final AdSessionStatePublisher adSessionStatePublisher = new AdSessionStatePublisher();

    public void start() {
        com.iab.omid.library.adcolony.b.a.a().a(this);
    }

    /**
     * Removes one registry entry, so a session started twice needs two finish() calls; finishing
     * one never started does nothing.
     */
    public void finish() {
        com.iab.omid.library.adcolony.b.a.a().b(this);
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
