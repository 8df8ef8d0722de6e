// Stand-in for Minecraft's SpawnEggItem: only what the mod calls, plain behaviour.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.Nullable;

public class SpawnEggItem extends Item {
    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int background, int highlight, Properties properties) {
        super(properties);
    }
}
