package net.jalvotia.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * An item with no behaviour of its own: its m_7373_ override adds one component, built from the
 * key tooltip.jalvotia.magic_dust, to the tip list, and ignores the stack, level and flag.
 */
public class MagicDustItem extends Item {

    public MagicDustItem(Properties props) {
        super(props);
    }

    @Override
    public void m_7373_(ItemStack s, @Nullable Level l, List<Component> tip, TooltipFlag f) {
        tip.add(Component.m_237115_("tooltip.jalvotia.magic_dust"));
    }
}
