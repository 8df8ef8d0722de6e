// Stand-in for Minecraft's LivingEntity: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    // Default attributes per type, filled by EntityAttributeCreationEvent.
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();

    public float f_20883_;
    public float f_20885_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtTick;
    private InteractionHand useHand;
    private int useTicks;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = ATTRIBUTES.get(type);
        if (supplier != null) supplier.values.forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = m_21233_();
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double attributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getValue() : attribute.defaultValue;
    }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) attributeValue(Attributes.f_22276_); }
    public void m_21153_(float health) { this.health = Math.max(0.0f, Math.min(health, m_21233_())); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0f; }

    // Effects: a new instance replaces the old one of the same effect.
    public boolean m_7292_(MobEffectInstance instance) {
        // Unlike Minecraft, nothing merges the old and new instance, and nothing checks whether
        // the entity can take the effect.
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    @Override
    public boolean m_20145_() { return m_21023_(MobEffects.f_19609_); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) { return getItemBySlot(slotOf(hand)); }
    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }

    // Starts using the held item; after its use duration the item's finishUsingItem result goes to the hand.
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && stack.m_41720_().m_8105_(stack) > 0) {
            useHand = hand;
            useTicks = stack.m_41720_().m_8105_(stack);
        }
    }

    public boolean m_142582_(Entity other) {
        Vec3 from = new Vec3(m_20185_(), eyeY(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.eyeY(), other.m_20189_());
        // Unlike Minecraft, there is no 128-block cap on the sight line.
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .m_6662_() == HitResult.Type.MISS;
    }

    @Nullable
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, no armor, resistance or post-hit invulnerability time lowers or blocks
        // the damage here.
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtTick = f_19797_;
        }
        m_21153_(health - event.getAmount());
        if (health > 0.0f) {
            m_5496_(m_7975_(source), 1.0f, m_6100_());
        } else if (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            m_6667_(source);
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        m_5496_(m_5592_(), 1.0f, m_6100_());
        List<ItemEntity> drops = new ArrayList<>();
        addOwnLoot(drops);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(m_9236_()::m_7967_);
        }
        // The entity is removed at once, unlike Minecraft, where a dead mob lies through a death
        // animation of about 20 ticks before it is removed.
        if (!(this instanceof Player)) m_146870_();
    }

    // A vanilla mob's own plain loot (an evoker's totem).
    protected void addOwnLoot(List<ItemEntity> drops) { }

    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Unlike Minecraft, the damage is not rounded up and Jump Boost does not lower it.
        float damage = (event.getDistance() - 3.0f) * multiplier;
        return damage > 0.0f && m_6469_(source, damage);
    }

    public boolean m_7327_(Entity target) { return false; }
    public boolean m_6107_() { return health <= 0.0f; }
    public boolean m_21515_() { return !m_9236_().f_46443_; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(e -> !e.tick());
        if (useHand != null && --useTicks <= 0) {
            ItemStack stack = m_21120_(useHand);
            m_21008_(useHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
            useHand = null;
        }
        if (fireTicks > 0 && --fireTicks % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0f);
        if (lastHurtByMob != null && f_19797_ - lastHurtTick > 100) lastHurtByMob = null;
        m_8107_();
    }

    public void m_8107_() {
        if (!m_6107_() && m_21515_()) serverAiStep();
        m_7023_(Vec3.f_82478_);
    }

    protected void serverAiStep() { }

    // Moves by the motion, which then fades a little.
    public void m_7023_(Vec3 input) {
        m_19920_(0.02f, input);
        m_6478_(MoverType.SELF, m_20184_());
        // Unlike Minecraft, no gravity, block friction or vertical drag applies; the motion only
        // shrinks by 0.91 each call.
        m_20256_(m_20184_().m_82490_(0.91));
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent m_5592_() { return null; }
    public float m_6100_() { return 1.0f; }
    public float m_6134_() { return m_6162_() ? 0.5f : 1.0f; }
    public boolean m_6126_() { return false; }
    public boolean m_6162_() { return false; }
    public int m_213860_() { return 0; }
}
