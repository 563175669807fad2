package net.minecraft.client.main;

import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.*;
import java.io.InputStreamReader;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

/**
 * Stand-in for the game's client main: does the game's and the loader's part.
 * Arguments: block reach, entity reach, optional tick count.
 */
public class Main {
    /** The loader's part: creates and initializes the entrypoints that fabric.mod.json names. */
    public static void loadMod() throws Exception {
        // Requires both entrypoint lists; Fabric Loader treats an absent one as empty and also
        // accepts Class::member references.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class
                .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
    }

    /**
     * One HUD call per tick here; the game draws HUD frames apart from its 20 ticks a second.
     */
    public static void main(String[] args) throws Exception {
        loadMod();
        if (!glfwInit()) throw new IllegalStateException("no display");
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        long handle = glfwCreateWindow(854, 480, "ReachHud", 0, 0);
        class_310 client = new class_310(new class_1041(handle),
                new class_746(Double.parseDouble(args[0]), Double.parseDouble(args[1])));
        int ticks = args.length > 2 ? Integer.parseInt(args[2]) : Integer.MAX_VALUE;
        String last = null;
        for (int tick = 0; tick < ticks && !glfwWindowShouldClose(handle); tick++) {
            glfwPollEvents();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            class_332 context = new class_332(427, 240);
            HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
            String frame = String.join("\n", context.calls);
            if (!frame.equals(last)) System.out.println("HUD frame at tick " + tick + ":\n" + frame);
            last = frame;
            Thread.sleep(50);
        }
        glfwTerminate();
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
