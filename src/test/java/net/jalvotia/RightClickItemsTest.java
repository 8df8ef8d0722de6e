/*
 * Checks what right-clicking each of the mod's usable items does, on a fresh TestWorld server per
 * test instance that has both an overworld and a nether level. use() puts a new stack in the main
 * hand and calls the item's use exactly as the helper's own comment describes. shown() reads the
 * last message the player received. at() compares the player's position. Server-side results such
 * as teleports, cooldowns, effects and messages are checked against client-side Level instances
 * (second constructor argument true), which must leave the player and stack untouched.
 */
package net.jalvotia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.jalvotia.init.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RightClickItemsTest {
    final TestWorld w = new TestWorld();
    /**
     * Taken from the same server as w.level, so teleports between the two levels stay inside one
     * server.
     */
    final ServerLevel nether = w.server.m_129880_(Level.f_46429_);

    /** Right-click as the game does: the item's use with the player's level, the player and the main hand. */
    static ItemStack use(Player p, Item item) {
        ItemStack stack = new ItemStack(item);
        // The stack must be in the hand before the call, because some items change or empty the
        // held stack rather than the returned one.
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        item.m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        return stack;
    }

    /** The last message shown is the given key and reads as text. */
    static void shown(Player p, String key) {
        assertFalse(p.messages.isEmpty(), "no message");
        // The cast relies on the test messages being MutableComponent, whose text field holds the
        // raw key before translation.
        MutableComponent m = (MutableComponent) p.messages.get(p.messages.size() - 1);
        assertEquals("message.jalvotia." + key, m.text);
        // The translated string must be non-blank and must not still contain "jalvotia.", so a key
        // with no translation fails here.
        assertFalse(m.getString().isBlank() || m.getString().contains("jalvotia."), m.getString());
    }

    static void at(Player p, double x, double y, double z) {
        // Compares all three coordinates at once with a tolerance of 1e-9, so centred values like
        // 1.5 must match almost exactly.
        assertArrayEquals(new double[]{x, y, z}, new double[]{p.m_20185_(), p.m_20186_(), p.m_20189_()}, 1e-9);
    }

    @Test
    void earthCoreLiftsToSurfaceOnlyFromBelowInOverworld() {
        Item core = ModItems.EARTH_CORE.get();
        w.floor(w.level, 69, 3, Blocks.f_50069_);
        ServerPlayer p = w.player(w.level, "Digger", 1.3, 60, -2.7);
        // The player stands at y 60, below the floor at y 69 that covers x and z from -3 to 3.
        use(p, core);
        // The player lands centred on the column it was in: x 1.3 falls in block 1, giving 1.5,
        // and z -2.7 falls in block -3, giving -2.5. It ends at y 71, two above the floor block at
        // 69.
        at(p, 1.5, 71, -2.5);
        assertTrue(p.m_36335_().isOnCooldown(core));
        shown(p, "earth_core_teleported");

        ServerPlayer top = w.player(w.level, "Top", 0.5, 69, 0.5);
        use(top, core);
        // A player already at the floor's height is not moved and gets no cooldown, so the item
        // can be tried again at once.
        at(top, 0.5, 69, 0.5);
        assertFalse(top.m_36335_().isOnCooldown(core));
        shown(top, "earth_core_already_surface");

        w.floor(nether, 69, 3, Blocks.f_50069_);
        ServerPlayer inNether = w.player(nether, "Hot", 0.5, 50, 0.5);
        use(inNether, core);
        // Floor and height match the overworld case, so only the dimension check can stop the lift
        // here.
        at(inNether, 0.5, 50, 0.5);
        assertFalse(inNether.m_36335_().isOnCooldown(core));
        shown(inNether, "earth_core_wrong_dimension");
    }

    @Test
    void dimensionalTeleportBringsPlayerToOverworldSpawnSurface() {
        Item tp = ModItems.DIMENSIONAL_TELEPORT.get();
        // The overworld spawn column (2, -3) lies inside the floor of radius 4 placed at y 69.
        w.level.setSpawn(new BlockPos(2, 64, -3));
        w.floor(w.level, 69, 4, Blocks.f_50069_);
        ServerPlayer p = w.player(nether, "Traveller", 7, 40, 7);
        use(p, tp);
        assertSame(w.level, p.m_9236_());
        // The player must be in the overworld's entity list and gone from the nether's, not listed
        // in both.
        assertTrue(w.level.entities.contains(p));
        assertFalse(nether.entities.contains(p));
        // The player lands on the spawn column centred, giving (2.5, -2.5), at y 71, two above the
        // floor at 69, and not at the spawn's own y of 64.
        at(p, 2.5, 71, -2.5);
        assertTrue(p.m_36335_().isOnCooldown(tp));

        ServerPlayer home = w.player(w.level, "Home", 0.5, 70, 0.5);
        use(home, tp);
        at(home, 0.5, 70, 0.5);
        assertSame(w.level, home.m_9236_());
        // Using the item in the overworld is refused: no move, no cooldown, only a message.
        assertFalse(home.m_36335_().isOnCooldown(tp));
        shown(home, "dimensional_already_overworld");
    }

    @Test
    void timeClockSlowsMobsInTheBoxButNotPlayers() {
        Item clock = ModItems.TIME_CLOCK.get();
        ServerPlayer alone = w.player(w.level, "Alone", 100, 64, 100);
        // With no mob around, the clock still counts as used: the cooldown is set and the "used"
        // message is shown.
        use(alone, clock);
        assertTrue(alone.m_36335_().isOnCooldown(clock));
        shown(alone, "time_clock_used");

        ServerPlayer p = w.player(w.level, "Keeper", 0, 64, 0);
        ServerPlayer other = w.player(w.level, "Other", 3, 64, 0);
        Evoker near = w.spawn(w.level, EntityType.EVOKER, 2, 64, 2);
        // Evokers at x 15.5 and 17 on the keeper's z row set the reach: 15.5 is still affected and
        // 17 is not.
        Evoker edge = w.spawn(w.level, EntityType.EVOKER, 15.5, 64, 0);
        Evoker far = w.spawn(w.level, EntityType.EVOKER, 17, 64, 0);
        use(p, clock);
        for (LivingEntity e : List.of(near, edge)) {
            MobEffectInstance slow = e.m_21124_(MobEffects.f_19597_);
            assertNotNull(slow);
            // Each mob in range gets amplifier 4 for 200 ticks.
            assertEquals(4, slow.getAmplifier());
            assertEquals(200, slow.m_19557_());
        }
        assertFalse(far.m_21023_(MobEffects.f_19597_));
        // Neither the user nor another player 3 blocks away is affected, even though both are
        // inside the range.
        assertFalse(other.m_21023_(MobEffects.f_19597_));
        assertFalse(p.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void godPotionDrinkEndsAfter32TicksOnServerOnly() {
        Item potion = ModItems.GOD_POTION.get();
        w.floor(w.level, 63, 2, Blocks.f_50069_);
        ServerPlayer p = w.player(w.level, "Drinker", 0.5, 64, 0.5);
        ItemStack stack = use(p, potion);
        // After 31 ticks the drink has not finished: no effect yet, and the stack still holds 1.
        for (int i = 0; i < 31; i++) w.level.tick();
        assertFalse(p.m_21023_(MobEffects.f_19606_));
        assertEquals(1, stack.m_41613_());
        // The 32nd tick completes the drink.
        w.level.tick();
        // One expected amplifier per effect, in the order of the effects list: 255, 0 and 2.
        int[][] expected = {{255}, {0}, {2}};
        var effects = List.of(MobEffects.f_19606_, MobEffects.f_19607_, MobEffects.f_19605_);
        for (int i = 0; i < 3; i++) {
            MobEffectInstance e = p.m_21124_(effects.get(i));
            assertNotNull(e);
            assertEquals(expected[i][0], e.getAmplifier());
            assertEquals(6000, e.m_19557_());
        }
        shown(p, "god_potion_used");
        // The single potion is used up, leaving the main hand empty.
        assertTrue(p.m_21205_().m_41619_());

        Level client = new Level(Level.f_46428_, true);
        Player c = new Player(client, "Client");
        client.m_7967_(c);
        ItemStack held = use(c, potion);
        // 40 client ticks is more than the 32 that finish a drink on the server, yet the client
        // keeps the stack and gets no effect.
        for (int i = 0; i < 40; i++) client.tick();
        assertEquals(1, held.m_41613_());
        assertFalse(c.m_21023_(MobEffects.f_19606_));
    }

    @Test
    void loreBookOpensSixteenTranslatedPagesOnClientOnly() {
        Item book = ModItems.LORE_BOOK.get();
        Minecraft mc = Minecraft.m_91087_();
        // Minecraft.m_91087_() takes no instance, so its screen field is cleared before and after
        // the test; a screen left over from another run cannot then decide the assertNull below.
        mc.f_91080_ = null;
        ServerPlayer p = w.player(w.level, "Server", 0, 64, 0);
        ItemStack stack = use(p, book);
        assertNull(mc.f_91080_);
        assertSame(stack, p.m_21205_());
        assertEquals(1, stack.m_41613_());
        // On the server the book stays the same single stack, and m_41783_ still returns null
        // afterwards.
        assertNull(stack.m_41783_());

        Level client = new Level(Level.f_46428_, true);
        Player c = new Player(client, "Client");
        client.m_7967_(c);
        use(c, book);
        BookViewScreen screen = assertInstanceOf(BookViewScreen.class, mc.f_91080_);
        assertEquals(16, screen.pageCount());
        for (int i = 0; i < 16; i++) {
            String text = screen.pageText(i);
            // Pages are checked 0-based, but their keys are numbered from 1, so index 0 must not
            // read as the raw "book.jalvotia.page1".
            assertFalse(text.isBlank() || text.equals("book.jalvotia.page" + (i + 1)), "page " + (i + 1));
        }
        mc.f_91080_ = null;
    }

    @Test
    void everyTooltipReadsAsText() throws Exception {
        Set<Class<?>> classes = new HashSet<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // Only items whose registry key has "jalvotia" as m_135827_ are checked; all other
            // items are skipped.
            if (!ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("jalvotia")) continue;
            // getMethod resolves to the most specific public override, so declares is true only
            // when a class in a net.jalvotia package overrides the tooltip method.
            boolean declares = item.getClass().getMethod("m_7373_", ItemStack.class, Level.class, List.class,
                    TooltipFlag.class).getDeclaringClass().getPackageName().startsWith("net.jalvotia");
            List<Component> lines = new ArrayList<>();
            item.m_7373_(new ItemStack(item), w.level, lines, new TooltipFlag() { });
            // An item that overrides the tooltip method must add at least one line, and an item
            // that does not must add none.
            assertEquals(declares, !lines.isEmpty(), item.getClass().getSimpleName());
            if (declares) classes.add(item.getClass());
            for (Component line : lines) {
                String s = line.getString();
                // Each line must be translated text, with no leftover "tooltip." or "jalvotia."
                // key fragments.
                assertFalse(s.isBlank() || s.contains("tooltip.") || s.contains("jalvotia."), s);
            }
        }
        // Collected as a set of classes, so several items sharing one overriding class count once.
        assertEquals(14, classes.size());
    }
}
