/*
 * Defines a block with an attached UndeadWardBlockEntity that stores magic dust as ammunition and
 * lets players manage that dust by hand. m_142194_ creates the entity. Unless level.m_5776_() is
 * true, m_142354_ registers the static UndeadWardBlockEntity.serverTick as the ticker. m_6227_
 * loads dust from the held stack, unloads all of it on an empty-handed m_6144_ use, or reports the
 * count. m_5707_ drops the stored dust as item stacks before the base method runs, but only when
 * the main-hand item is a PickaxeItem.
 */
package net.jalvotia.block;

import net.jalvotia.init.ModBlockEntities;
import net.jalvotia.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class UndeadWardBlock extends BaseEntityBlock {

    public UndeadWardBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL is returned so the block's model is drawn, since BaseEntityBlock does not render
        // it by default.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new UndeadWardBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned when level.m_5776_() is true, so serverTick only ever runs on the
        // other side.
        if (level.m_5776_()) return null;
        return m_152132_(type, ModBlockEntities.UNDEAD_WARD_BE.get(),
                (lvl, pos, st, be) -> UndeadWardBlockEntity.serverTick(lvl, pos, st, be));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // When level.m_5776_() is true, SUCCESS is returned without touching the ward, and all
        // ammo changes and messages happen on the other side.
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        // PASS is returned when the block entity is absent or is of another type.
        if (!(be instanceof UndeadWardBlockEntity ward)) return InteractionResult.PASS;

        ItemStack held = player.m_21120_(hand);

        if (held.m_150930_(ModItems.MAGIC_DUST.get())) {
            // The ward holds at most 64, the same cap addAmmo applies. For example, 50 stored and
            // 30 dust held gives space 14, so 14 are added, the ward reaches 64 and the stack
            // drops to 16, unless player.m_7500_() is true.
            int current = ward.getAmmoCount();
            int maxAmmo = 64;
            int space = maxAmmo - current;
            if (space > 0) {
                int toAdd = Math.min(held.m_41613_(), space);
                ward.addAmmo(toAdd);
                if (!player.m_7500_()) {
                    held.m_41774_(toAdd);
                }
                player.m_5661_(Component.m_237110_("message.jalvotia.ward_loaded", ward.getAmmoCount()), true);
                return InteractionResult.CONSUME;
            } else {
                // A full ward takes nothing and only reports that it is full.
                player.m_5661_(Component.m_237115_("message.jalvotia.ward_full"), true);
                return InteractionResult.PASS;
            }
        }

        // Sneaking with an empty hand unloads all ammo back into the inventory
        if (held.m_41619_() && player.m_6144_()) {
            // With zero ammo this branch does nothing, and control falls through to the status
            // message below.
            int ammo = ward.getAmmoCount();
            if (ammo > 0) {
                ward.removeAllAmmo();
                if (!player.m_7500_()) {
                    // The whole count goes into a single ItemStack.
                    player.m_150109_().m_36054_(new ItemStack(ModItems.MAGIC_DUST.get(), ammo));
                }
                player.m_5661_(Component.m_237115_("message.jalvotia.ward_unloaded"), true);
                return InteractionResult.SUCCESS;
            }
        }

        // Any empty-hand use that did not unload reports the current count, including sneaking on
        // an empty ward.
        if (held.m_41619_()) {
            player.m_5661_(Component.m_237110_("message.jalvotia.ward_status", ward.getAmmoCount()), true);
            return InteractionResult.SUCCESS;
        }

        // Any other held item leaves the ward untouched.
        return InteractionResult.PASS;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof UndeadWardBlockEntity ward) {
                ItemStack held = player.m_21205_();
                // Stored ammo is only dropped when the ward is broken with a pickaxe
                if (isPickaxe(held)) {
                    int ammo = ward.getAmmoCount();
                    if (ammo > 0) {
                        // Dust drops at the block center in stacks of at most 64. For example, 40
                        // stored gives one stack of 40.
                        while (ammo > 0) {
                            int drop = Math.min(ammo, 64);
                            Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                                    new ItemStack(ModItems.MAGIC_DUST.get(), drop));
                            ammo -= drop;
                        }
                    }
                }
            }
        }
        // The base call runs whether or not dust was dropped, so the block's normal break handling
        // is kept.
        super.m_5707_(level, pos, state, player);
    }

    /**
     * Only the item type is checked, so any PickaxeItem qualifies and an empty hand fails.
     */
    private boolean isPickaxe(ItemStack stack) {
        return stack.m_41720_() instanceof PickaxeItem;
    }
}
