package com.solvenia.nofriandi.bahasainggrishafalan;

/**
 * The shared back-press hook that every screen calls first in onBackPressed(). Nothing gives it
 * input or reads a result from it, so it does nothing of its own.
 */
public final class AppHelper {

    /**
     * Runs before any ad decision, so it runs on every back press.
     */
    public static void handleBack() {
    }
}
