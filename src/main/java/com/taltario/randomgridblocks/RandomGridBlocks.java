/*
 * Registers the grid chunk generator's codec under this mod's namespace with the path random_grid,
 * so world settings can refer to the generator by that id.
 */
package com.taltario.randomgridblocks;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod(RandomGridBlocks.MOD_ID)
public class RandomGridBlocks {
    public static final String MOD_ID = "randomgridblocks";

    /**
     * Built from MOD_ID and the same path the codec is registered under below.
     */
    public static final ResourceLocation RANDOM_GRID_GENERATOR =
            new ResourceLocation(MOD_ID, "random_grid");

    public static final DeferredRegister<Codec<? extends ChunkGenerator>> CHUNK_GENERATORS =
            DeferredRegister.create(BuiltInRegistries.f_256914_.m_123023_(), MOD_ID);

    public static final RegistryObject<Codec<? extends ChunkGenerator>> RANDOM_GRID =
            CHUNK_GENERATORS.register("random_grid", () -> RandomGridChunkGenerator.CODEC);

    public RandomGridBlocks() {
        // Without attaching the register to the mod event bus, the static entry above would never
        // reach the game's registry.
        CHUNK_GENERATORS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
