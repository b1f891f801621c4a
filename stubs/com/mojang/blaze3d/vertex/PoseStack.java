package com.mojang.blaze3d.vertex;

/**
 * Stand-in for Minecraft's matrix stack. Nothing is rendered, so it holds nothing.
 */
public class PoseStack {
}
