package net.minecraft;

/** Stand-in for Minecraft's options: only Hide HUD, off at start. */
public class class_315 {
    public boolean field_1842;
}
