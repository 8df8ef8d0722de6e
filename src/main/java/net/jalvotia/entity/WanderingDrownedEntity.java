/*
 * A Drowned that also acts as a Merchant and has two states, held in isAngry. While calm, it
 * clears its target on each m_8119_ call, damps its own motion in water, and on interaction opens
 * a MerchantMenu listing one offer built the first time m_6616_ is called. Damage from a source
 * whose m_7639_ is a Player flips isAngry, drops the trading partner and targets that player.
 * m_6710_ then accepts the player and adds a single MeleeAttackGoal. isAngry is read by m_8119_,
 * m_7023_, m_6071_ and m_6710_.
 */
package net.jalvotia.entity;

import net.jalvotia.init.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Wandering Drowned entity that trades with players.
 * Does not attack unless attacked by a player, then fights in melee.
 */
public class WanderingDrownedEntity extends Drowned implements Merchant {

    /**
     * Becomes true only in m_6469_ when m_7639_ is a Player. Nothing sets it back to false.
     */
    private boolean isAngry = false;

    // Trading fields
    @Nullable
    private Player tradingPlayer;
    /**
     * Stays null until m_6616_ first runs, and m_6255_ can replace it.
     */
    private MerchantOffers offers;

    public WanderingDrownedEntity(EntityType<? extends Drowned> type, Level level) {
        super(type, level);
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42713_));
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42468_));
    }

    public static AttributeSupplier.Builder m_34328_() {
        return Drowned.m_34328_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    public void m_6863_(boolean baby) {
    }

    @Override
    protected void m_8099_() {
        // No attack goal is registered here, and m_6710_ adds one only once the mob is angry.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!this.m_9236_().f_46443_ && !isAngry) {
            // Passing null goes through m_6710_'s non-player branch, so while the mob is calm any
            // target set elsewhere is dropped on each call.
            this.m_6710_(null);

            if (this.m_20069_()) {
                Vec3 motion = this.m_20184_();
                // Horizontal motion is scaled by 0.9, and upward motion above 0.02 is zeroed while
                // anything else is halved: (0.1, 0.05, 0) becomes (0.09, 0, 0) and (0.1, -0.04, 0)
                // becomes (0.09, -0.02, 0).
                if (motion.f_82480_ > 0.02) {
                    this.m_20334_(motion.f_82479_ * 0.9, 0.0, motion.f_82481_ * 0.9);
                } else {
                    this.m_20334_(motion.f_82479_ * 0.9, motion.f_82480_ * 0.5, motion.f_82481_ * 0.9);
                }

                // There is a 1 in 40 chance per call of adding 0.02 upward after the damping.
                if (this.f_19796_.m_188503_(40) == 0) {
                    this.m_20256_(this.m_20184_().m_82520_(0, 0.02, 0));
                }
            }
        }
    }

    // Slow drifting movement in water while calm
    @Override
    public void m_7023_(Vec3 travelVector) {
        // While m_21515_ holds, the mob is in water and calm, it calls m_19920_ with 0.01 and
        // moves by its motion, then scales that motion by 0.9 and skips super.m_7023_.
        if (this.m_21515_() && this.m_20069_() && !isAngry) {
            this.m_19920_(0.01F, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9));
            return;
        }
        super.m_7023_(travelVector);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // An angry mob returns PASS, so no trade screen can open.
        if (isAngry) {
            return InteractionResult.PASS;
        }

        if (!this.m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The player is recorded before the menu opens, so m_7962_ returns them while the
            // screen is in use.
            this.m_7189_(player);
            openTradingScreen(serverPlayer, this.m_5446_(), 1);
            this.m_5496_(SoundEvents.f_11815_, 1.0F, 1.0F);
        }

        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    private void openTradingScreen(ServerPlayer player, Component title, int level) {
        // The offers are fetched first, so the list exists before the menu is built. The
        // instanceof check sends them only if the player's container actually became a
        // MerchantMenu.
        MerchantOffers offers = this.m_6616_();
        player.m_5893_(new SimpleMenuProvider(
                (containerId, playerInventory, p) -> new MerchantMenu(containerId, playerInventory, this),
                title
        ));

        if (player.f_36096_ instanceof MerchantMenu) {
            player.m_7662_(player.f_36096_.f_38840_, offers, level, 0, false, false);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // This check runs before super.m_6469_, so anger starts even if the damage is then
        // rejected. isAngry is set before m_6710_(player), because m_6710_ ignores players while
        // the mob is calm.
        if (source.m_7639_() instanceof Player player) {
            isAngry = true;
            this.m_7189_(null);
            this.m_6710_(player);

            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123792_,
                        this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(),
                        8, 0.5, 0.3, 0.5, 0);
            }
        }

        return super.m_6469_(source, amount);
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // A Player target is accepted only when the mob is angry. A MeleeAttackGoal at priority 0
        // is added only if none is already in f_21345_, so repeated targeting does not stack
        // goals. Any non-player target, null included, passes straight to super.
        if (target instanceof Player) {
            if (isAngry) {
                super.m_6710_(target);
                if (!this.f_21345_.m_148105_().stream()
                        .anyMatch(g -> g.m_26015_() instanceof MeleeAttackGoal)) {
                    this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.2D, true));
                }
            }
        } else {
            super.m_6710_(target);
        }
    }

    @Override
    public boolean m_6126_() {
        return false;
    }

    @Override
    protected boolean m_21527_() {
        return false;
    }

    // Merchant implementation
    @Override
    public void m_7189_(@Nullable Player player) {
        // Set to null when the mob is angered, which ends the trading link.
        this.tradingPlayer = player;
    }

    @Nullable
    @Override
    public Player m_7962_() {
        return this.tradingPlayer;
    }

    @Override
    public MerchantOffers m_6616_() {
        // Builds the list lazily on first use with one offer of 16 ANCIENT_COIN for 1
        // WATER_RUNNERS, with 999, 0 and 0.0F as the remaining constructor arguments.
        if (offers == null) {
            offers = new MerchantOffers();
            offers.add(new MerchantOffer(
                    new ItemStack(ModItems.ANCIENT_COIN.get(), 16),
                    new ItemStack(ModItems.WATER_RUNNERS.get(), 1),
                    999,
                    0,
                    0.0F
            ));
        }
        return offers;
    }

    @Override
    public void m_6255_(MerchantOffers offers) {
        this.offers = offers;
    }

    @Override
    public void m_6996_(MerchantOffer offer) {
        // Calls m_45374_ on the offer, then plays a sound and, on a ServerLevel, shows five
        // f_123748_ particles above the mob.
        offer.m_45374_();
        this.m_5496_(SoundEvents.f_12509_, 1.0F, 1.0F);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(),
                    5, 0.5, 0.3, 0.5, 0);
        }
    }

    @Override
    public void m_7713_(ItemStack stack) {
    }

    @Override
    public boolean m_7826_() {
        return false;
    }

    @Override
    public int m_7809_() {
        return 0;
    }

    @Override
    public void m_6621_(int xp) {
    }

    @Override
    public boolean m_183595_() {
        // Mirrors the f_46443_ flag of the mob's own level.
        return this.m_9236_().f_46443_;
    }

    @Override
    public SoundEvent m_7596_() {
        // The same sound that m_6071_ plays when the trade screen opens.
        return SoundEvents.f_11815_;
    }
}
