// Stand-in for Minecraft's SoundType: only what the mod calls, plain behaviour.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType();
}
