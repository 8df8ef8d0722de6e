// Stand-in for Minecraft's FluidState: only what the mod calls, plain behaviour.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

public class FluidState {
    /**
     * Emptiness is a null fluid, unlike Minecraft's Fluids.EMPTY object.
     */
    public static final FluidState EMPTY = new FluidState(null);
    @Nullable
    private final Fluid fluid;

    public FluidState(@Nullable Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return fluid != null && tag.members().contains(fluid);
    }

    public boolean m_76178_() {
        return fluid == null;
    }
}
