// Stand-in for Minecraft's BiomeSource: keeps the settings it was read from.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

public record BiomeSource(JsonElement settings) {
    public static final Codec<BiomeSource> f_47888_ = new Codec<>() {
        @Override
        public JsonElement encode(BiomeSource value) {
            return value.settings;
        }

        @Override
        public BiomeSource decode(JsonElement json) {
            return new BiomeSource(json);
        }
    };
}
