// Stand-in for Minecraft's Entity: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private static int counter;

    final EntityType<?> type;
    private Level level;
    private final UUID uuid;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final CompoundTag persistentData = new CompoundTag();
    public int f_19797_;
    public float f_19789_;
    public boolean f_19812_;
    public boolean f_19864_;
    public boolean glowing;
    public boolean onGround;
    public int fireTicks;
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot;
    private boolean removed, shiftKeyDown;
    private double walked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        int n = ++counter;
        // UUIDs count up from 1 here, unlike Minecraft, which gives each entity a random one.
        this.uuid = new UUID(0L, n);
        // Seeded from the counter so runs repeat, unlike Minecraft, whose entity random is
        // unseeded.
        this.f_19796_ = RandomSource.create(n * 0x9E3779B97F4A7C15L);
        m_8097_();
    }

    // defineSynchedData and the NBT hooks: empty here, a subclass overrides what it keeps.
    protected void m_8097_() { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }

    /**
     * Only the tick count advances, unlike Minecraft, where the base tick also handles fire, water
     * and portals.
     */
    public void m_8119_() { f_19797_++; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20227_(double scale) { return y + m_20206_() * scale; }
    public double eyeY() { return y + m_20206_() * 0.85; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return blockAt(y); }

    private BlockPos blockAt(double atY) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(atY), (int) Math.floor(z));
    }

    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double dx, double dy, double dz) { this.motion = new Vec3(dx, dy, dz); }
    public void m_5997_(double dx, double dy, double dz) { this.motion = motion.m_82520_(dx, dy, dz); }

    public AABB m_20191_() {
        double w = type.width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public float m_20206_() { return type.height; }
    public float getBbWidth() { return type.width; }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20238_(other.m_20182_())); }

    public double m_20238_(Vec3 pos) {
        double dx = x - pos.f_82479_, dy = y - pos.f_82480_, dz = z - pos.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID m_20148_() { return uuid; }
    public boolean m_6084_() { return !removed; }
    /**
     * Always false here, unlike Minecraft, which reads the entity's invisible flag.
     */
    public boolean m_20145_() { return false; }
    public boolean m_20069_() { return inWater(y); }
    public boolean m_5842_() { return inWater(eyeY()); }
    private boolean inWater(double atY) { return level.m_6425_(blockAt(atY)).m_205070_(FluidTags.f_13131_); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }

    /**
     * Ignored here, unlike Minecraft, which stores the no-gravity flag.
     */
    public void m_20242_(boolean noGravity) { }

    /**
     * Fire protection does not shorten the time here, unlike Minecraft.
     */
    public void m_20254_(int seconds) {
        if (!type.fireImmune) fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public void m_146915_(boolean glowing) { this.glowing = glowing; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_20324_(double x, double y, double z) { m_6021_(x, y, z); }

    /**
     * Pitch is ignored here, unlike Minecraft, which sets it too.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
    }

    // Adds the input, scaled by speed, to the motion (turning with the yaw is left out).
    public void m_19920_(float speed, Vec3 input) { motion = motion.m_82549_(input.m_82490_(speed)); }

    // Moves by the vector (no collision); each whole block walked plays a step sound.
    public void m_6478_(MoverType type, Vec3 delta) {
        m_6034_(x + delta.f_82479_, y + delta.f_82480_, z + delta.f_82481_);
        walked += Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_);
        if (walked >= 1.0) {
            walked -= Math.floor(walked);
            BlockPos pos = m_20183_();
            m_7355_(pos, level.m_8055_(pos.m_7495_()));
        }
    }

    protected void m_7355_(BlockPos pos, BlockState state) { }

    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public Component m_5446_() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        String id = key == null ? type.id : key.m_135827_() + "." + key.m_135815_();
        return Component.m_237115_("entity." + id.replace(':', '.'));
    }

    /**
     * No silence check here, unlike Minecraft, which plays nothing for a silent entity.
     */
    public void m_5496_(@Nullable SoundEvent sound, float volume, float pitch) {
        if (sound != null) level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public CompoundTag getPersistentData() { return persistentData; }

    // saveWithoutId / load: only the entity's own data.
    public CompoundTag m_20240_(CompoundTag tag) {
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { m_7378_(tag); }

    // Host: what the server sends a client's copy of this entity: its synced data.
    public void syncTo(Entity client) { f_19804_.copyTo(client.f_19804_); }

    // Leaves this level for the destination; the teleporter places the entity there.
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // The same object moves here, unlike Minecraft, where a new copy is made in the
        // destination and this one is removed.
        Level old = level;
        old.entities.remove(this);
        level = destination;
        return teleporter.placeEntity(this, old instanceof ServerLevel s ? s : null, destination, yRot, spawn -> {
            destination.m_7967_(this);
            return this;
        });
    }
}
