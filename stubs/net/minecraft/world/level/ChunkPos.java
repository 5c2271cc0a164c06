// Stand-in for Minecraft's ChunkPos: a chunk's coordinates.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
    public int m_45604_() {
        return x * 16;
    }

    public int m_45605_() {
        return z * 16;
    }
}
