package net.minecraft;

/** Stand-in for Minecraft's client player; prints its messages. */
public class class_746 {
    private final double blockReach;
    private final double entityReach;

    public class_746(double blockReach, double entityReach) {
        this.blockReach = blockReach;
        this.entityReach = entityReach;
    }

    /**
     * Fixed here; Minecraft derives reach from player attributes.
     */
    public double method_55754() {
        return blockReach;
    }

    public double method_55755() {
        return entityReach;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
