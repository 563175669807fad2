package com.example.reachhud.client;

import com.example.reachhud.ReachHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side HUD overlay + hotkey handler.
 *
 * Key polling is done with GLFW directly, once per client tick.
 * State is a plain static bool.
 */
public class ReachHudClient implements ClientModInitializer {

    /** GLFW key code for the HUD-toggle hotkey. Default K. */
    private static final int TOGGLE_KEY = GLFW.GLFW_KEY_K;

    /** Vanilla defaults — used to show "+N" / "-N" deltas in the HUD. */
    private static final double VANILLA_BLOCK_REACH = 4.5;
    private static final double VANILLA_ENTITY_REACH = 3.0;
    /** Epsilon when comparing reach values (values are shown with %.1f). */
    private static final double EPS = 0.05;

    /**
     * Key state from the previous tick. The toggle fires only on an up-to-down edge, so holding
     * the key flips visibility once.
     */
    private static boolean wasDown = false;
    /**
     * Stays false until a tick finds a window, so the input mode is set once, on the first handle
     * seen.
     */
    private static boolean stickySet = false;

    @Override
    public void onInitializeClient() {
        // ---- hotkey polling (once per tick) -------------------------------------------------
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no window there is no handle to poll; wasDown and stickySet are left untouched.
            if (client.method_22683() == null) return;
            long handle = client.method_22683().method_4490();

            // Enable sticky keys exactly once so we don't miss a quick press->release in one tick.
            if (!stickySet) {
                GLFW.glfwSetInputMode(handle, GLFW.GLFW_STICKY_KEYS, GLFW.GLFW_TRUE);
                stickySet = true;
            }

            boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
            if (down && !wasDown && client.field_1755 == null) {
                ReachHudState.toggle();
                // Actionbar feedback so the user knows it worked.
                if (client.field_1724 != null) {
                    // Without a player the toggle still happens and only the message is skipped.
                    String s = ReachHudState.isVisible() ? "ON" : "OFF";
                    client.field_1724.method_7353(class_2561.method_43470("ReachHUD: " + s), true);
                }
            }
            // Updated on every tick with a window, so the next edge is measured against this tick.
            wasDown = down;
        });

        // ---- HUD render --------------------------------------------------------------------
        HudRenderCallback.EVENT.register((class_332 ctx, class_9779 tc) -> {
            try {
                if (!ReachHudState.isVisible()) return;
                class_310 mc = class_310.method_1551();
                if (mc == null || mc.field_1724 == null) return;
                // Honor the game's "Hide HUD" setting.
                if (mc.field_1690 != null && mc.field_1690.field_1842) return;
                // Don't draw on top of open screens / menus.
                if (mc.field_1755 != null) return;

                class_746 player = mc.field_1724;

                // Live reach values.
                double blockReach = player.method_55754();
                double entityReach = player.method_55755();

                String blockText = String.format("Block:  %.1fm%s", blockReach,
                        suffix(blockReach, VANILLA_BLOCK_REACH));
                String entityText = String.format("Entity: %.1fm%s", entityReach,
                        suffix(entityReach, VANILLA_ENTITY_REACH));

                int colorBlock = colorFor(blockReach, VANILLA_BLOCK_REACH);
                int colorEntity = colorFor(entityReach, VANILLA_ENTITY_REACH);

                // Bottom-right HUD box. A bit above the hotbar on the right side.
                int screenW = ctx.method_51421();
                int screenH = ctx.method_51443();

                // Compute box bounds from text widths so the background hugs the text.
                int widthBlock = mc.field_1772.method_1727(blockText);
                int widthEntity = mc.field_1772.method_1727(entityText);
                // Adds 4 pixels of padding on each side of the wider line, e.g. widths 60 and 72
                // give 80.
                int boxW = Math.max(widthBlock, widthEntity) + 8;
                // Fits two 9-pixel lines: 4 above, 9, a 2-pixel gap, 9, then 2 below.
                int boxH = 26;
                // Leaves a 4-pixel right margin, and the box bottom sits 60 pixels above the
                // screen bottom.
                int boxX = screenW - 4 - boxW;
                int boxY = screenH - 60 - boxH;

                // Semi-transparent dark backdrop so the text stays readable on snow / sky / water.
                ctx.method_25294(boxX, boxY, boxX + boxW, boxY + boxH, 0x80000000);

                // Right-align each line inside the box so values line up cleanly.
                int rightEdge = boxX + boxW - 4;
                int xBlock = rightEdge - widthBlock;
                int xEntity = rightEdge - widthEntity;
                ctx.method_27535(mc.field_1772, class_2561.method_43470(blockText), xBlock, boxY + 4, colorBlock);
                // The second line starts 15 below the box top: the 4-pixel margin, one 9-pixel
                // line and a 2-pixel gap.
                ctx.method_27535(mc.field_1772, class_2561.method_43470(entityText), xEntity, boxY + 4 + 9 + 2, colorEntity);
            } catch (Throwable t) {
                // Never crash the renderer over a HUD bug — just log.
                ReachHud.LOGGER.error("ReachHud HUD render failed", t);
            }
        });
    }

    private static String suffix(double current, double vanilla) {
        double delta = current - vanilla;
        if (Math.abs(delta) < EPS) return "";
        // Negative deltas already carry their minus sign from %.1f, so only positive ones get "+",
        // e.g. 6.0 vs 4.5 gives "  (+1.5)".
        return delta > 0
                ? String.format("  (+%.1f)", delta)
                : String.format("  (%.1f)", delta);
    }

    private static int colorFor(double current, double vanilla) {
        double delta = current - vanilla;
        if (delta > EPS) return 0xFFAAFFAA;   // boosted -> green
        if (delta < -EPS) return 0xFFFF8888;  // reduced -> red
        return 0xFFFFFFFF;                    // vanilla -> white
    }
}
