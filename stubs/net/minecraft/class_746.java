package net.minecraft;

/**
 * Stand-in for the client player: only its health.
 */
public class class_746 {
    private float health = 20.0F;

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }
}
