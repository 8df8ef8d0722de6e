// Stand-in for Minecraft's FriendlyByteBuf: only what the mod calls, plain behaviour.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class FriendlyByteBuf {
    private final List<Integer> ints = new ArrayList<>();
    private int read;

    public FriendlyByteBuf writeInt(int value) {
        ints.add(value);
        return this;
    }

    public int readInt() { return ints.get(read++); }
}
