// Stand-in for Minecraft's TagKey: only what the mod calls, plain behaviour.
package net.minecraft.tags;

import java.util.Set;

// members: what the tag holds (host).
public record TagKey<T>(Set<T> members) {
}
