/*
 * Drives the mod's end-of-tick listener with a mocked GLFW key to check that pressing K toggles
 * ReachHudState once per press with an action-bar message, and does nothing without a window or
 * inside a screen. Tests run in declared order and share the static visibility, so the second
 * starts visible.
 */
package com.example.reachhud.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;
import static org.lwjgl.glfw.GLFW.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;
import org.mockito.MockedStatic;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ReachHudHotkeyTest {
    static final class_746 player = mock(class_746.class);
    static final class_310 client = new class_310(new class_1041(7L), player);
    static MockedStatic<GLFW> glfw;
    static int key;

    @BeforeAll
    static void load() throws Exception {
        glfw = mockStatic(GLFW.class);
        // Only K on handle 7 follows key; anything else reads 0, which is GLFW_RELEASE.
        glfw.when(() -> glfwGetKey(7L, GLFW_KEY_K)).thenAnswer(i -> key);
        Main.loadMod();
    }

    static void tick(class_310 client, int keyState) {
        key = keyState;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    @Test
    @Order(1)
    void noWindowHeldKeyStickyKeysAndNoPlayer() {
        // With no window there is no toggle and no GLFW call.
        tick(new class_310(null, player), GLFW_PRESS);
        assertTrue(ReachHudState.isVisible());
        glfw.verifyNoInteractions();
        // Four held ticks give one toggle and one message, because verify defaults to exactly one
        // call.
        for (int i = 0; i < 4; i++) tick(client, GLFW_PRESS);
        assertFalse(ReachHudState.isVisible());
        verify(player).method_7353(any(), eq(true));
        glfw.verify(() -> glfwSetInputMode(7L, GLFW_STICKY_KEYS, GLFW_TRUE));
        tick(client, GLFW_RELEASE);
        // With no player the press still toggles back.
        tick(new class_310(new class_1041(7L), null), GLFW_PRESS);
        assertTrue(ReachHudState.isVisible());
        verifyNoMoreInteractions(player);
    }

    @Test
    @Order(2)
    void pressTogglesWithActionBarMessageNotInAScreen() {
        // Clears test 1's counts for the verifies below.
        clearInvocations(player);
        tick(client, GLFW_RELEASE);
        // This press inside a screen must not toggle, or the OFF check would fail.
        client.field_1755 = new class_437();
        tick(client, GLFW_PRESS);
        client.field_1755 = null;
        tick(client, GLFW_RELEASE);
        tick(client, GLFW_PRESS);
        assertFalse(ReachHudState.isVisible());
        verify(player).method_7353(argThat(text -> text.toString().equals("ReachHUD: OFF")), eq(true));
        tick(client, GLFW_RELEASE);
        tick(client, GLFW_PRESS);
        assertTrue(ReachHudState.isVisible());
        verify(player).method_7353(argThat(text -> text.toString().equals("ReachHUD: ON")), eq(true));
    }
}
