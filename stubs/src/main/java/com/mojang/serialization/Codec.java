// Stand-in for Mojang's Codec: only what the mod calls, plain behaviour.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface Codec<A> {
    // Host: builds the value from its JSON form.
    A decode(JsonObject json);
}
