// Stand-in for Minecraft's Heightmap: the heightmap types, a parameter type only.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {}
}
