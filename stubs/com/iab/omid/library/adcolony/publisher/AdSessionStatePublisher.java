package com.iab.omid.library.adcolony.publisher;

/**
 * Stand-in for the part of the ad measurement that would send the session's state on to the ad: it
 * only keeps the screen state it was last given, for the session to read.
 */
public class AdSessionStatePublisher {

    private boolean screenOn;

    public void a(boolean isScreenOn) {
        screenOn = isScreenOn;
    }

    public boolean a() {
        return screenOn;
    }
}
