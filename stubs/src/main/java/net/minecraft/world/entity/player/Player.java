// Stand-in for Minecraft's Player: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    private boolean creative;
    private int containerCounter;
    public final List<Component> messages = new ArrayList<>();
    @Nullable
    public AbstractContainerMenu f_36096_;
    @Nullable
    public MerchantOffers merchantOffers;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public Component m_5446_() { return Component.m_237113_(name); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public Inventory m_150109_() { return inventory; }
    /**
     * This stub's Inventory only fills empty main slots, never topping up a matching stack as
     * Minecraft does.
     */
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    private static int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            // Always slot 0; Minecraft uses the selected hotbar slot.
            case MAINHAND -> 0;
            case OFFHAND -> 40;
            case HEAD -> 39;
        };
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.m_8020_(slotIndex(slot)); }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slotIndex(slot), stack); }

    // Right-click on an entity: a mob's mobInteract.
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity instanceof Mob mob ? mob.m_6071_(this, hand) : InteractionResult.PASS;
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        m_6915_();
        // Keeps counting up; Minecraft's server player wraps ids to 1 through 100.
        int id = ++containerCounter;
        f_36096_ = provider.m_7208_(id, inventory, this);
        return OptionalInt.of(id);
    }

    public void m_6915_() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        // Null means no menu here; Minecraft falls back to the player's own inventory menu.
        f_36096_ = null;
    }

    // The offers the client's trading screen would show.
    public void m_7662_(int containerId, MerchantOffers offers, int villagerLevel, int villagerXp, boolean showProgress, boolean canRestock) {
        merchantOffers = offers;
    }
}
