// Stand-in for Minecraft's LevelHeightAccessor: the lowest Y of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int m_141937_();
}
