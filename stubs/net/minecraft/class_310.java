package net.minecraft;

/** Stand-in for Minecraft's client. */
public class class_310 {
    private static class_310 instance;
    private final class_1041 window;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public class_310(class_1041 window, class_746 player) {
        this.window = window;
        field_1724 = player;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * May return null here, unlike Minecraft's client.
     */
    public class_1041 method_22683() {
        return window;
    }
}
