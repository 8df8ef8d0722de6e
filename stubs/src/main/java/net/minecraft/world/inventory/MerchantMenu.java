// Stand-in for Minecraft's MerchantMenu: only what the mod calls, plain behaviour.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;

/**
 * A menu with a null menu type and no slots; Minecraft's merchant menu has its own type and adds
 * payment and result slots.
 */
public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant merchant;
    private final Inventory inventory;

    public MerchantMenu(int containerId, Inventory inventory, Merchant merchant) {
        super(null, containerId);
        this.inventory = inventory;
        this.merchant = merchant;
    }

    /**
     * Always gives the empty stack and moves nothing; Minecraft's moves the clicked stack between
     * slots.
     */
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    public boolean m_6875_(Player player) { return merchant.m_7962_() == player; }

    public void m_6877_(Player player) {
        super.m_6877_(player);
        merchant.m_7189_(null);
    }

    // Host: play one trade of offer `index`: take the cost from the inventory, give the result, notify.
    public boolean trade(int index) {
        MerchantOffer offer = merchant.m_6616_().get(index);
        Item cost = offer.cost.m_41720_();
        int left = offer.cost.m_41613_();
        for (int i = 0; i < inventory.m_6643_(); i++)
            if (inventory.m_8020_(i).m_150930_(cost)) left -= inventory.m_8020_(i).m_41613_();
        if (left > 0 || offer.uses >= offer.maxUses) return false;
        left = offer.cost.m_41613_();
        for (int i = 0; i < inventory.m_6643_() && left > 0; i++) {
            ItemStack s = inventory.m_8020_(i);
            int n = s.m_150930_(cost) ? Math.min(left, s.m_41613_()) : 0;
            s.m_41774_(n);
            left -= n;
        }
        inventory.m_36054_(offer.result.m_41777_());
        merchant.m_6996_(offer);
        return true;
    }
}
