// Stand-in for Minecraft's WorldGenLevel, a parameter type only.
package net.minecraft.world.level;

public interface WorldGenLevel {}
