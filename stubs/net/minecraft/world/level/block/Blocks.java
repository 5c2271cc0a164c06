// Stand-in for Minecraft's Blocks: stone, which the game registers as minecraft:stone.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50069_ = new Block();
}
