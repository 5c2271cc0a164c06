package com.taltario.randomgridblocks;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the game's part: loads the mod, reads the shipped world preset's generator and generates
 * the chunks given as "x z" pairs, printing each block placed, the debug lines and the saved
 * settings.
 */
public class RandomGridExample {
    public static void main(String[] args) {
        JsonObject settings = startGame();
        Codec<? extends ChunkGenerator> codec =
                BuiltInRegistries.f_256914_.get(new ResourceLocation(settings.get("type").getAsString()));
        RandomGridChunkGenerator generator = (RandomGridChunkGenerator) codec.decode(settings);

        for (int i = 0; i + 1 < args.length; i += 2) {
            ChunkPos pos = new ChunkPos(Integer.parseInt(args[i]), Integer.parseInt(args[i + 1]));
            ChunkAccess chunk = new ChunkAccess(pos, generator.m_142062_(), generator.m_6331_());
            generator.m_213974_(ForkJoinPool.commonPool(), null, null, null, chunk).join().blocks.forEach(
                    (at, state) -> System.out.println(at.x() + " " + at.y() + " " + at.z() + " "
                            + BuiltInRegistries.f_256975_.m_7981_(state.m_60734_())));
        }

        List<String> info = new ArrayList<>();
        generator.m_213600_(info, null, new BlockPos(0, 0, 0));
        info.forEach(System.out::println);

        // A save writes the fields of the generator's codec and its type.
        @SuppressWarnings("unchecked")
        Codec<RandomGridChunkGenerator> own = (Codec<RandomGridChunkGenerator>) generator.m_6909_();
        JsonObject saved = own.encode(generator).getAsJsonObject();
        saved.addProperty("type", String.valueOf(BuiltInRegistries.f_256914_.m_7981_(own)));
        System.out.println(saved);
    }

    /**
     * Registers blocks as the game and other mods do, some of them denylisted, constructs the mod
     * as Forge does and posts the chunk generator registration. Returns the shipped world preset's
     * overworld generator settings.
     */
    static JsonObject startGame() {
        BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", "stone"), Blocks.f_50069_);
        for (String id : new String[] {"minecraft:air", "minecraft:dirt", "minecraft:bedrock",
                "minecraft:glass", "immersiveengineering:crusher", "othermod:crate"}) {
            BuiltInRegistries.f_256975_.register(new ResourceLocation(id), new Block());
        }
        new RandomGridBlocks();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(BuiltInRegistries.f_256914_));

        InputStreamReader preset = new InputStreamReader(RandomGridExample.class.getResourceAsStream(
                "/data/randomgridblocks/worldgen/world_preset/random_grid.json"));
        return JsonParser.parseReader(preset).getAsJsonObject().getAsJsonObject("dimensions")
                .getAsJsonObject("minecraft:overworld").getAsJsonObject("generator");
    }
}
