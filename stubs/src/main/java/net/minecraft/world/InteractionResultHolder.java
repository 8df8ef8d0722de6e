// Stand-in for Minecraft's InteractionResultHolder: only what the mod calls, plain behaviour.
package net.minecraft.world;

// Nothing reads a holder back here, so it keeps neither the result nor the object.
public class InteractionResultHolder<T> {
    public InteractionResultHolder(InteractionResult result, T object) { }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(InteractionResult.m_19078_(clientSide), object);
    }
}
