/*
 * Exercises the undead ward block and its block entity on a fresh TestWorld. ward() places the
 * block at a position, fetches the block entity that placement creates and loads it with magic
 * dust, the ward's ammunition. The tests cover: loading, reporting and unloading dust by
 * right-click with and without creative mode; shooting over level ticks, where each shot spends
 * one dust; which targets are skipped; and what breaking the block drops. A final check confirms
 * the ammo count survives a save and load.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import net.jalvotia.block.UndeadWardBlockEntity;
import net.jalvotia.init.ModBlocks;
import net.jalvotia.init.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class UndeadWardTest {
    final TestWorld w = new TestWorld();
    final Block block = ModBlocks.UNDEAD_WARD.get();
    final Item dust = ModItems.MAGIC_DUST.get();
    static final BlockPos O = new BlockPos(0, 0, 0);

    /** Places a ward (setBlock makes its block entity) holding the given dust. */
    UndeadWardBlockEntity ward(BlockPos pos, int ammo) {
        w.level.m_46597_(pos, block.m_49966_());
        UndeadWardBlockEntity be = (UndeadWardBlockEntity) w.level.m_7702_(pos);
        // addAmmo is skipped for 0, so ward(pos, 0) leaves a block entity that starts empty.
        if (ammo > 0) be.addAmmo(ammo);
        return be;
    }

    /** Right-click on the ward at the origin with the main hand holding the stack. */
    InteractionResult use(Player p, ItemStack held) {
        p.m_21008_(InteractionHand.MAIN_HAND, held);
        // The hit result is on the top face of the ward at the origin, at (0.5, 1, 0.5).
        return block.m_6227_(block.m_49966_(), w.level, O, p, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 1, 0.5), O, false));
    }

    LivingEntity mob(double x, double z) {
        // Mobs stand at y 0, level with the ward at the origin.
        return w.spawn(w.level, EntityType.EVOKER, x, 0, z);
    }

    @Test
    void j22RightClickLoadsUnloadsAndReports() {
        UndeadWardBlockEntity be = ward(O, 30);
        ServerPlayer p = w.player(w.level, "P", 2, 0, 0);
        ItemStack held = new ItemStack(dust, 50);
        // From 30 the ward takes only the 34 dust it has room for: 30 + 34 = 64, and the held
        // stack drops from 50 to 16.
        assertEquals(InteractionResult.CONSUME, use(p, held));
        assertEquals(64, be.getAmmoCount());
        assertEquals(16, held.m_41613_());
        // A full ward passes and takes nothing more.
        assertEquals(InteractionResult.PASS, use(p, held));
        assertEquals(16, held.m_41613_());
        // With an empty hand the ward only reports its count, giving the "stored: 64/64" message.
        assertEquals(InteractionResult.SUCCESS, use(p, ItemStack.f_41583_));
        p.m_20260_(true);
        // After m_20260_(true) an empty hand unloads the ward instead of reporting.
        assertEquals(InteractionResult.SUCCESS, use(p, ItemStack.f_41583_));
        assertEquals(0, be.getAmmoCount());
        int back = 0;
        // The 64 dust may be split across several of the 36 inventory slots, so the counts are
        // summed.
        for (int i = 0; i < 36; i++)
            if (p.m_150109_().m_8020_(i).m_150930_(dust)) back += p.m_150109_().m_8020_(i).m_41613_();
        assertEquals(64, back);
        // The four messages in order: load, full, stored and taken out.
        assertEquals("[Magic Dust loaded: 64/64, The Undead Ward is full., Magic Dust stored: 64/64, "
                + "Magic Dust taken out of the Undead Ward.]",
                p.messages.stream().map(c -> c.getString()).toList().toString());

        p.setCreative(true);
        held = new ItemStack(dust, 50);
        use(p, held);
        assertEquals(50, be.getAmmoCount());
        // In creative mode the ward fills from 0 to 50 while the held stack keeps all 50.
        assertEquals(50, held.m_41613_());
    }

    @Test
    void j23ShootsTheNearestEvery60TicksWhileDustLasts() {
        UndeadWardBlockEntity be = ward(O, 2);
        // Measured from the ward's centre at x 0.5, near is 6 blocks away and far is 10, so near
        // is chosen.
        LivingEntity near = mob(6.5, 0.5), far = mob(-9.5, 0.5);
        w.level.tick();
        // One shot takes 8 health, from 20 down to 12, and spends one of the two dust.
        assertEquals(12, near.m_21223_());
        assertEquals(20, far.m_21223_());
        assertEquals(1, be.getAmmoCount());
        // Sixty further ticks still fall short of the next shot.
        for (int i = 0; i < 60; i++) w.level.tick();
        assertEquals(12, near.m_21223_());
        // The 62nd tick fires the second shot, 61 ticks after the first: health 12 to 4, ammo 2 to
        // 0.
        w.level.tick();
        assertEquals(4, near.m_21223_());
        assertEquals(0, be.getAmmoCount());
        for (int i = 0; i < 70; i++) w.level.tick();
        // With no dust left, 70 more ticks bring no shot.
        assertEquals(4, near.m_21223_(), "no dust, no shot");
        assertEquals(20, far.m_21223_());
    }

    @Test
    void wallsInvisibleTamedAndPlayersAreNotShot() {
        UndeadWardBlockEntity be = ward(O, 5);
        for (int y = -2; y < 4; y++)
            for (int z = -2; z <= 2; z++) w.level.m_46597_(new BlockPos(3, y, z), Blocks.f_50069_.m_49966_());
        LivingEntity walled = mob(6.5, 0.5), invisible = mob(-6.5, 0.5);
        invisible.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 1000, 0));
        @SuppressWarnings({"unchecked", "rawtypes"})
        TamableAnimal tamed = new TamableAnimal((EntityType) EntityType.EVOKER, w.level) {{ ownerUUID = new UUID(0, 1); }};
        tamed.m_6034_(0.5, 0, 4.5);
        w.level.m_7967_(tamed);
        ServerPlayer p = w.player(w.level, "P", 0.5, 0, -3.5);
        w.level.tick();
        // With every candidate skipped, no dust is spent on the tick.
        assertEquals(5, be.getAmmoCount());
        for (LivingEntity e : new LivingEntity[] {walled, invisible, tamed, p}) assertEquals(20, e.m_21223_());

        w.level.m_46597_(new BlockPos(3, 0, 0), Blocks.f_50016_.m_49966_());
        // Clearing the two blocks at (3, 0, 0) and (3, 1, 0) opens a line from the ward to the
        // walled mob.
        w.level.m_46597_(new BlockPos(3, 1, 0), Blocks.f_50016_.m_49966_());
        w.level.tick();
        assertEquals(12, walled.m_21223_(), "shot once the wall opens");
    }

    @Test
    void j24PickaxeDropsTheDustOtherToolsLoseItAndAmmoIsSaved() {
        ServerPlayer p = w.player(w.level, "P", 2, 0, 0);
        BlockPos a = O, b = new BlockPos(5, 0, 0);
        UndeadWardBlockEntity be = ward(a, 40);
        ward(b, 20);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42713_));
        // Breaking with a non-pickaxe item drops nothing and loses the 20 dust.
        block.m_5707_(w.level, b, block.m_49966_(), p);
        assertEquals(1, w.level.entities.size(), "only the player");
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new PickaxeItem(new Item.Properties())));
        block.m_5707_(w.level, a, block.m_49966_(), p);
        // Entity 0 is the player, so the drop is the next entity added.
        ItemEntity drop = (ItemEntity) w.level.entities.get(1);
        assertEquals(40, drop.m_32055_().m_41613_());
        assertTrue(drop.m_32055_().m_150930_(dust));
        // The drop appears at the centre of the origin block.
        assertEquals("(0.5, 0.5, 0.5)", drop.m_20182_().toString());

        UndeadWardBlockEntity reloaded = ward(new BlockPos(9, 0, 0), 0);
        // The broken ward's saved data still holds its 40 dust, which a new block entity reads
        // back.
        reloaded.m_142466_(be.saveWithoutMetadata());
        assertEquals(40, reloaded.getAmmoCount());
    }
}
