// Stand-in for Minecraft's BiomeManager, a parameter type only.
package net.minecraft.world.level.biome;

public class BiomeManager {}
