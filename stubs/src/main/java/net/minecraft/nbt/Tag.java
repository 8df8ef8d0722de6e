// Stand-in for Minecraft's Tag: only what the mod calls, plain behaviour.
package net.minecraft.nbt;

public interface Tag {
    // copy: a deep copy.
    Tag m_6426_();
}
