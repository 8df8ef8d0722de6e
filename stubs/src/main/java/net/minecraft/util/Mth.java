// Stand-in for Minecraft's Mth: only what the mod calls, plain behaviour.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    // triangleWave: runs between -1 and 1 once per period.
    public static float m_14156_(float value, float period) {
        return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
    }
}
