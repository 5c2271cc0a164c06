// Stand-in for Minecraft's WorldGenRegion, a parameter type only.
package net.minecraft.server.level;

public class WorldGenRegion {}
