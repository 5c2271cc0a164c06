/*
 * Fills each chunk only with single blocks on a lattice every ten blocks along x, y and z, each
 * chosen from the registered blocks minus a denylist. Chunk filling runs on the supplied executor:
 * it finds the first lattice coordinate inside the chunk on each axis and steps by the spacing.
 * For each point it hashes the coordinates into an index in a block list that is built once and
 * cached. Carving, surface, decoration and several other hooks do nothing, and the height queries
 * return constants, so the lattice is the only thing this generator writes. The codec stores only
 * the biome source.
 */
package com.taltario.randomgridblocks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

public class RandomGridChunkGenerator extends ChunkGenerator {
    /**
     * Only the biome source is saved; it is read back from the inherited field and passed to the
     * constructor, so the spacing and block choice cannot be configured through the codec.
     */
    public static final Codec<RandomGridChunkGenerator> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BiomeSource.f_47888_.fieldOf("biome_source").forGetter(generator -> generator.f_62137_)
            ).apply(instance, RandomGridChunkGenerator::new)
    );

    /**
     * With 16-wide chunks, each chunk holds one or two points per horizontal axis; for example,
     * chunk x 0..15 gets 0 and 10, 16..31 gets 20 and 30, and 32..47 gets only 40.
     */
    private static final int GRID_SPACING = 10;

    /**
     * Ids in another mod's namespace match only when that mod registers them. Set.of rejects
     * duplicates, so listing an id twice throws when the class loads.
     */
    private static final Set<ResourceLocation> BLOCK_DENYLIST = Set.of(
            new ResourceLocation("minecraft", "air"),
            new ResourceLocation("minecraft", "cave_air"),
            new ResourceLocation("minecraft", "void_air"),
            new ResourceLocation("minecraft", "bedrock"),
            new ResourceLocation("minecraft", "barrier"),
            new ResourceLocation("minecraft", "structure_void"),
            new ResourceLocation("minecraft", "structure_block"),
            new ResourceLocation("minecraft", "command_block"),
            new ResourceLocation("minecraft", "chain_command_block"),
            new ResourceLocation("minecraft", "repeating_command_block"),
            new ResourceLocation("minecraft", "jigsaw"),
            new ResourceLocation("minecraft", "spawner"),
            new ResourceLocation("minecraft", "end_portal"),
            new ResourceLocation("minecraft", "end_gateway"),
            new ResourceLocation("minecraft", "nether_portal"),
            new ResourceLocation("minecraft", "moving_piston"),

            new ResourceLocation("immersiveengineering", "advanced_blast_furnace"),
            new ResourceLocation("immersiveengineering", "alloy_smelter"),
            new ResourceLocation("immersiveengineering", "arc_furnace"),
            new ResourceLocation("immersiveengineering", "assembler"),
            new ResourceLocation("immersiveengineering", "auto_workbench"),
            new ResourceLocation("immersiveengineering", "blast_furnace"),
            new ResourceLocation("immersiveengineering", "blastfurnace_preheater"),
            new ResourceLocation("immersiveengineering", "bottling_machine"),
            new ResourceLocation("immersiveengineering", "bucket_wheel"),
            new ResourceLocation("immersiveengineering", "coke_oven"),
            new ResourceLocation("immersiveengineering", "crusher"),
            new ResourceLocation("immersiveengineering", "diesel_generator"),
            new ResourceLocation("immersiveengineering", "excavator"),
            new ResourceLocation("immersiveengineering", "fermenter"),
            new ResourceLocation("immersiveengineering", "light_engineering"),
            new ResourceLocation("immersiveengineering", "heavy_engineering"),
            new ResourceLocation("immersiveengineering", "rs_engineering"),
            new ResourceLocation("immersiveengineering", "metal_press"),
            new ResourceLocation("immersiveengineering", "mixer"),
            new ResourceLocation("immersiveengineering", "refinery"),
            new ResourceLocation("immersiveengineering", "sawmill"),
            new ResourceLocation("immersiveengineering", "silo"),
            new ResourceLocation("immersiveengineering", "squeezer"),
            new ResourceLocation("immersiveengineering", "tank")
    );

    /**
     * Filled by getAllowedBlocks on first use and reused for every chunk; its order decides which
     * block each hash index maps to.
     */
    private static List<Block> cachedBlocks;

    /**
     * Receives the biome source decoded by CODEC.
     */
    public RandomGridChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends ChunkGenerator> m_6909_() {
        // Returning the shared CODEC ties this generator to the random_grid entry registered in
        // the mod class.
        return CODEC;
    }

    @Override
    public void m_213679_(
            WorldGenRegion level,
            long seed,
            RandomState randomState,
            BiomeManager biomeManager,
            StructureManager structureManager,
            ChunkAccess chunk,
            GenerationStep.Carving step
    ) {
        // No caves or carvers.
    }

    @Override
    public void m_214194_(
            WorldGenRegion level,
            StructureManager structureManager,
            RandomState randomState,
            ChunkAccess chunk
    ) {
        // No surface.
    }

    @Override
    public void m_6929_(WorldGenRegion level) {}

    @Override
    public int m_6331_() {
        return 384;
    }

    @Override
    public CompletableFuture<ChunkAccess> m_213974_(
            Executor executor,
            Blender blender,
            RandomState randomState,
            StructureManager structureManager,
            ChunkAccess chunk
    ) {
        // The same chunk instance is filled in place and returned once every lattice point is
        // written.
        return CompletableFuture.supplyAsync(() -> {
            int minY = chunk.m_141937_();
            int height = chunk.m_141928_();
            int maxY = minY + height;

            int minX = chunk.m_7697_().m_45604_();
            int minZ = chunk.m_7697_().m_45605_();
            int maxX = minX + 16;
            int maxZ = minZ + 16;

            List<Block> allowedBlocks = getAllowedBlocks();

            // Each loop starts at the first multiple of the spacing inside the chunk and stops
            // before the exclusive bound, so every lattice point is written by exactly one chunk.
            for (int x = firstGridCoordinateAtOrAfter(minX); x < maxX; x += GRID_SPACING) {
                for (int z = firstGridCoordinateAtOrAfter(minZ); z < maxZ; z += GRID_SPACING) {
                    for (int y = firstGridCoordinateAtOrAfter(minY); y < maxY; y += GRID_SPACING) {
                        // The block's default state is written, so a position gets the same state
                        // whenever the block list is unchanged.
                        chunk.m_6978_(
                                new BlockPos(x, y, z),
                                chooseBlock(allowedBlocks, x, y, z).m_49966_(),
                                false
                        );
                    }
                }
            }

            return chunk;
        }, executor);
    }

    @Override
    public int m_6337_() {
        return 0;
    }

    @Override
    public int m_142062_() {
        return -64;
    }

    @Override
    public int m_214096_(
            int x,
            int z,
            Heightmap.Types type,
            LevelHeightAccessor level,
            RandomState randomState
    ) {
        // The same constant is returned for every column and heightmap type, whatever lattice
        // blocks were placed there.
        return 0;
    }

    @Override
    public NoiseColumn m_214184_(
            int x,
            int z,
            LevelHeightAccessor level,
            RandomState randomState
    ) {
        // The empty state array describes a column with no contents.
        return new NoiseColumn(level.m_141937_(), new BlockState[0]);
    }

    @Override
    public void m_213600_(
            List<String> info,
            RandomState randomState,
            BlockPos pos
    ) {
        // Adds one fixed line; the position and random state are ignored.
        info.add("Random Grid Blocks generator");
    }

    @Override
    public void m_213609_(
            WorldGenLevel level,
            ChunkAccess chunk,
            StructureManager structureManager
    ) {
        // No vanilla decoration.
    }

    /**
     * Rounds up to the next multiple of the spacing; floorMod keeps negatives correct. For
     * example, -16 gives remainder 4, so the result is -16 + 6 = -10; 3 gives 10; 20 stays 20.
     */
    private static int firstGridCoordinateAtOrAfter(int coordinate) {
        int remainder = Math.floorMod(coordinate, GRID_SPACING);
        return remainder == 0 ? coordinate : coordinate + (GRID_SPACING - remainder);
    }

    // Hashes the position so each grid point always gets the same block.
    private static Block chooseBlock(List<Block> allowedBlocks, int x, int y, int z) {
        long value = 0x9E3779B97F4A7C15L;

        // The int coordinates are widened to long before multiplying, so the products do not wrap
        // at int range, and each axis uses its own multiplier.
        value ^= x * 341873128712L;
        value ^= y * 42317861L;
        value ^= z * 132897987541L;

        // The shift-xor, multiply and shift-xor steps mix the high and low bits, so nearby lattice
        // points are less likely to land on nearby list indices.
        value ^= value >>> 33;
        value *= 0xFF51AFD7ED558CCDL;
        value ^= value >>> 33;

        // floorMod keeps the index between 0 and size - 1 even for a negative hash. The size is
        // never zero because getAllowedBlocks adds a fallback.
        int index = Math.floorMod(value, allowedBlocks.size());
        return allowedBlocks.get(index);
    }

    private static List<Block> getAllowedBlocks() {
        // After the first call the cached list is returned, so registry changes after that are not
        // seen.
        if (cachedBlocks != null) {
            return cachedBlocks;
        }

        List<Block> allowedBlocks = new ArrayList<>();

        // The list follows the registry's iteration order. Adding or removing mods, or editing the
        // denylist, shifts the indices and changes which block newly generated chunks place at a
        // given point.
        for (Block block : BuiltInRegistries.f_256975_) {
            ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);

            if (!isAllowedRandomBlock(id, block)) {
                continue;
            }

            allowedBlocks.add(block);
        }

        // The fallback keeps the list non-empty even if every registered block is denied, so
        // chooseBlock never takes a modulo by zero.
        if (allowedBlocks.isEmpty()) {
            allowedBlocks.add(Blocks.f_50069_);
        }

        // The list is stored as an unmodifiable copy, so the shared list cannot be changed after
        // it is built.
        cachedBlocks = List.copyOf(allowedBlocks);
        return cachedBlocks;
    }

    /**
     * Rejects blocks with no registry id, denylisted ids, and blocks whose default state is null,
     * because chunk filling writes that state directly.
     */
    private static boolean isAllowedRandomBlock(ResourceLocation id, Block block) {
        if (id == null) {
            return false;
        }

        if (BLOCK_DENYLIST.contains(id)) {
            return false;
        }

        return block.m_49966_() != null;
    }
}
