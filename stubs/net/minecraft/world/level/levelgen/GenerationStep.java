// Stand-in for Minecraft's GenerationStep: the carving step, a parameter type only.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Carving {}
}
