package net.minecraft;

/**
 * Stand-in for the frame timer. The mod does not read it, so it holds nothing.
 */
public class class_9779 {
}
