package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's draw context: draws nothing, keeps the frame's calls in order. */
public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    /**
     * Ignores textRenderer and returns void; Minecraft's draws with it and returns an int.
     */
    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        calls.add(String.format("text %d %d %08X %s", x, y, color, text));
    }
}
