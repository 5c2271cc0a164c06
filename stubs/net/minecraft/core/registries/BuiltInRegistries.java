// Stand-in for Minecraft's BuiltInRegistries: the chunk generator codecs and the blocks.
package net.minecraft.core.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class BuiltInRegistries {
    public static final Registry<Codec<? extends ChunkGenerator>> f_256914_ =
            new Registry<>(new ResourceLocation("minecraft", "worldgen/chunk_generator"));
    /**
     * This starts empty here, while the game's block registry comes filled.
     */
    public static final Registry<Block> f_256975_ = new Registry<>(new ResourceLocation("minecraft", "block"));
}
