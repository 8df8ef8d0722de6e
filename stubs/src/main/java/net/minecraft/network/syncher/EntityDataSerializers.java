// Stand-in for Minecraft's EntityDataSerializers: only what the mod calls, plain behaviour.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
}
