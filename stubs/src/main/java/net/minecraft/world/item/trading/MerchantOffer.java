// Stand-in for Minecraft's MerchantOffer: only what the mod calls, plain behaviour.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    public final ItemStack cost;
    public final ItemStack result;
    public final int maxUses;
    public int uses;

    public MerchantOffer(ItemStack cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.cost = cost;
        this.result = result;
        this.maxUses = maxUses;
    }

    public void m_45374_() { uses++; }
}
