package com.example.reachhud.client;

/**
 * Tiny on/off flag for the HUD overlay, toggled by the K hotkey. Always starts ON.
 * Hiding/showing is purely a visibility toggle; reach values are never changed.
 */
public final class ReachHudState {
    /**
     * Starts true, so the HUD shows from launch until the first toggle.
     */
    private static boolean visible = true;

    private ReachHudState() {
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void toggle() {
        visible = !visible;
    }
}
