/*
 * Fires the HUD callback into a recording stub draw context and compares its calls, checking
 * layout, colours, the cases that draw nothing, and that a render failure is logged instead of
 * thrown. Each new client replaces the static instance the HUD reads its player from.
 */
package com.example.reachhud.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;

class ReachHudHudTest {
    static String initLog;

    @BeforeAll
    static void load() throws Throwable {
        initLog = standardError(Main::loadMod);
    }

    static String standardError(Executable action) throws Throwable {
        PrintStream stderr = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Restored in finally so System.err comes back even when action throws.
        System.setErr(new PrintStream(log, true));
        try {
            action.execute();
        } finally {
            System.setErr(stderr);
        }
        return log.toString();
    }

    static List<String> draw() {
        class_332 context = new class_332(400, 300);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context.calls;
    }

    @Test
    void loaderInitializesTheMod() {
        assertTrue(initLog.contains("INFO reachhud - ReachHud initialized."));
    }

    @Test
    void drawsReachBoxBottomRight() {
        new class_310(null, new class_746(6.0, 2.5));
        // Each line is 20 characters, 120 px in the stub, right-aligned to 392, so x is 272 and
        // the box runs 268 to 396; reach over the baseline is FFAAFFAA, under it FFFF8888.
        assertEquals(List.of("fill 268 214 396 240 80000000",
                "text 272 218 FFAAFFAA Block:  6.0m  (+1.5)",
                "text 272 229 FFFF8888 Entity: 2.5m  (-0.5)"), draw());
    }

    @Test
    void vanillaIsWhiteAndNothingDrawsWhenOffHiddenBehindScreenOrWithoutPlayer() {
        class_310 client = new class_310(null, new class_746(4.5, 2.5));
        assertEquals(List.of("fill 268 214 396 240 80000000",
                "text 320 218 FFFFFFFF Block:  4.5m",
                "text 272 229 FFFF8888 Entity: 2.5m  (-0.5)"), draw());
        ReachHudState.toggle();
        assertEquals(List.of(), draw());
        ReachHudState.toggle();
        // With Hide HUD set, nothing is drawn.
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), draw());
        client.field_1690.field_1842 = false;
        client.field_1755 = new class_437();
        assertEquals(List.of(), draw());
        new class_310(null, null);
        assertEquals(List.of(), draw());
    }

    @Test
    void failureIsLoggedNotThrown() throws Throwable {
        class_746 player = mock(class_746.class);
        // Block reach throws, and the expected empty list shows it fails before the first fill.
        when(player.method_55754()).thenThrow(IllegalStateException.class);
        new class_310(null, player);
        assertTrue(standardError(() -> assertEquals(List.of(), draw()))
                .contains("ERROR reachhud - ReachHud HUD render failed"));
    }
}
