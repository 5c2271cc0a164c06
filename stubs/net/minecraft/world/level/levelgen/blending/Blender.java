// Stand-in for Minecraft's Blender, a parameter type only.
package net.minecraft.world.level.levelgen.blending;

public class Blender {}
