package com.example.reachhud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ReachHUD — a Fabric mod that shows your current block / entity reach in a small HUD box.
 * Default hotkey: K (toggle visibility). Reach values are pulled live from the client player
 * via {@code method_55754()} (block reach) and {@code method_55755()} (entity reach).
 */
public class ReachHud implements ModInitializer {
    /**
     * Also names the shared logger, so every log line from this mod, including render errors from
     * the client HUD, appears under it.
     */
    public static final String MOD_ID = "reachhud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("ReachHud initialized.");
    }
}
