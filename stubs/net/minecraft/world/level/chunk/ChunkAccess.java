// Stand-in for Minecraft's ChunkAccess: a chunk that keeps the block states set in it.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess {
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final ChunkPos pos;
    private final int minY;
    private final int height;

    public ChunkAccess(ChunkPos pos, int minY, int height) {
        this.pos = pos;
        this.minY = minY;
        this.height = height;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public int m_141937_() {
        return minY;
    }

    public int m_141928_() {
        return height;
    }

    /**
     * Keeps any position, even one outside the chunk, and ignores the flag, unlike the game's
     * chunks.
     */
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) {
        return blocks.put(pos, state);
    }
}
