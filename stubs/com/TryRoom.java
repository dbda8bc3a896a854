package com;

/**
 * Stand-in for com.TryRoom, which is not served (no registry holds it). The project calls
 * DianePie() where the ad networks' load and show calls stand, so with it nothing is loaded or
 * shown: the program runs as without ads.
 */
public final class TryRoom {
    private TryRoom() {
    }

    public static void DianePie() {
    }
}
