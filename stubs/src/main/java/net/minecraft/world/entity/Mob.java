// Stand-in for Minecraft's Mob: only what the mod calls, plain behaviour.
package net.minecraft.world.entity;

import org.jetbrains.annotations.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_ = new MoveControl(this);
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() { }

    // Each server tick: target goals, goals, then the move control; now and then the ambient sound.
    @Override
    protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        f_21342_.m_8126_();
        // The ambient sound plays on a fixed 80-tick beat here, unlike Minecraft, where a random
        // roll that grows with the time since the last sound decides it.
        if (f_19797_ % 80 == 0) m_5496_(m_7515_(), 1.0f, m_6100_());
    }

    @Nullable
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    @Override
    public boolean m_7327_(Entity target) {
        float damage = (float) attributeValue(Attributes.f_22281_);
        return target.m_6469_(m_269291_().m_269333_(this), damage);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // Daytime, the sky in view, on the server.
    protected boolean m_21527_() {
        // Unlike Minecraft, there is no brightness check, random roll or rain and water test here.
        long time = m_9236_().m_6106_().m_6792_() % 24000L;
        return !m_9236_().f_46443_ && time < 12000L && m_9236_().m_45527_(m_20183_().m_7494_());
    }

    public void m_21553_(boolean canPickUpLoot) { }
    public LookControl m_21563_() { return lookControl; }
    public MoveControl m_21566_() { return f_21342_; }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag dataTag) {
        return spawnGroupData;
    }

    public int m_5792_() { return 4; }

    @Nullable
    protected SoundEvent m_7515_() { return null; }

    public void m_6863_(boolean baby) { }

    @Override
    public int m_213860_() { return f_21364_; }
}
