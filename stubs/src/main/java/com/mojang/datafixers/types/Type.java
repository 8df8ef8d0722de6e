// Stand-in for Mojang's Type: only what the mod calls, plain behaviour.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
