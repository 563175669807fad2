package net.minecraft;

/** Stand-in for Minecraft's frame tick counter. */
public class class_9779 {
}
