/*
 * Tests the random grid chunk generator against the stubbed game. loadMod calls
 * RandomGridExample.startGame once, which registers the blocks, loads the mod and keeps the
 * preset's generator settings that the tests share. The tests check codec registration, a round
 * trip of the preset, the lattice of blocks in generated chunks and the fixed answers to the
 * game's other calls.
 */
package com.taltario.randomgridblocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RandomGridChunkGeneratorTest {
    private static JsonObject settings;
    private static final RandomGridChunkGenerator GENERATOR = new RandomGridChunkGenerator(null);

    // The block list is cached for the whole JVM, so the blocks are registered once, before any chunk.
    @BeforeAll
    static void loadMod() {
        settings = RandomGridExample.startGame();
    }

    @Test
    void loadingRegistersTheGeneratorCodec() {
        assertSame(RandomGridChunkGenerator.CODEC, BuiltInRegistries.f_256914_.get(RandomGridBlocks.RANDOM_GRID_GENERATOR));
        // The registry object only gets its value when the posted RegisterEvent reaches its
        // DeferredRegister, so this checks that hand-off too.
        assertSame(RandomGridChunkGenerator.CODEC, RandomGridBlocks.RANDOM_GRID.get());
    }

    @Test
    @SuppressWarnings("unchecked")
    void presetSettingsDecodeAndEncodeBack() {
        // The settings are copied because remove mutates them and every test shares them.
        JsonObject fields = settings.deepCopy();
        Codec<? extends ChunkGenerator> codec =
                BuiltInRegistries.f_256914_.get(new ResourceLocation(fields.remove("type").getAsString()));
        RandomGridChunkGenerator generator = assertInstanceOf(RandomGridChunkGenerator.class, codec.decode(fields));
        // The codec's encoding holds only its fields, so it is compared with the settings after
        // type has been removed.
        assertEquals(fields, ((Codec<RandomGridChunkGenerator>) generator.m_6909_()).encode(generator));
    }

    @Test
    void chunksGetABlockAtEachLatticePoint() {
        ChunkAccess chunk = generate(1, 0);
        Set<BlockPos> expected = new HashSet<>();
        // Chunk (1, 0) spans x 16 to 31 and z 0 to 15, so the multiples of 10 are x 20 and 30 and
        // z 0 and 10. With minimum Y -64 and height 384, Y runs from -60 to 310, which is 38
        // values per column and 152 blocks in all.
        for (int x = 20; x <= 30; x += 10) {
            for (int z = 0; z <= 10; z += 10) {
                for (int y = -60; y <= 310; y += 10) {
                    expected.add(new BlockPos(x, y, z));
                }
            }
        }
        assertEquals(expected, chunk.blocks.keySet());
        Set<String> placed = new HashSet<>();
        chunk.blocks.values().forEach(state -> placed.add(String.valueOf(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()))));
        // Air, bedrock and the crusher are registered too but must never appear.
        assertEquals(Set.of("minecraft:stone", "minecraft:dirt", "minecraft:glass", "othermod:crate"), placed);
        assertEquals(chunk.blocks, generate(1, 0).blocks);

        Set<BlockPos> negative = generate(-1, -1).blocks.keySet();
        // Chunk (-1, -1) spans -16 to -1 on both axes, so only x = z = -10 lies on the lattice,
        // giving one column of 38.
        assertEquals(38, negative.size());
        assertTrue(negative.stream().allMatch(pos -> pos.x() == -10 && pos.z() == -10));
    }

    @Test
    void answersAsAnEmptyWorld() {
        assertEquals(384, GENERATOR.m_6331_());
        assertEquals(-64, GENERATOR.m_142062_());
        assertEquals(0, GENERATOR.m_6337_());
        assertEquals(0, GENERATOR.m_214096_(5, 5, null, () -> -32, null));
        NoiseColumn column = GENERATOR.m_214184_(5, 5, () -> -32, null);
        // The column starts at the level's minimum Y (-32), not at the generator's -64.
        assertEquals(-32, column.minY());
        assertEquals(0, column.column().length);
        List<String> info = new ArrayList<>();
        GENERATOR.m_213600_(info, null, new BlockPos(0, 0, 0));
        assertEquals(List.of("Random Grid Blocks generator"), info);

        ChunkAccess chunk = new ChunkAccess(new ChunkPos(0, 0), -64, 384);
        // The four remaining generation calls get nulls and must leave the chunk empty.
        GENERATOR.m_213679_(null, 0, null, null, null, chunk, null);
        GENERATOR.m_214194_(null, null, null, chunk);
        GENERATOR.m_6929_(null);
        GENERATOR.m_213609_(null, chunk, null);
        assertTrue(chunk.blocks.isEmpty());
    }

    private static ChunkAccess generate(int chunkX, int chunkZ) {
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(chunkX, chunkZ), -64, 384);
        // The future must complete with the same chunk that was passed in, filled in place.
        assertSame(chunk, GENERATOR.m_213974_(ForkJoinPool.commonPool(), null, null, null, chunk).join());
        return chunk;
    }
}
