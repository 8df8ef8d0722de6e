// Stand-in for Minecraft's Attribute: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    public final String name;
    public final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
