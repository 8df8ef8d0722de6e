// Stand-in for Minecraft's NbtIo: only what the mod calls, plain behaviour.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class NbtIo {
    public static CompoundTag m_128937_(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        data.readByte();
        data.readUTF();
        return compound(data);
    }

    private static CompoundTag compound(DataInputStream in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            put(tag, in.readUTF(), in, type);
        }
        return tag;
    }

    // There are no number tags: numbers go in with putInt/putFloat, and a list of numbers becomes a
    // CompoundTag with them under "0", "1", ...; byte/int/long arrays are skipped.
    private static void put(CompoundTag tag, String key, DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1 -> tag.m_128405_(key, in.readByte());
            case 2 -> tag.m_128405_(key, in.readShort());
            case 3 -> tag.m_128405_(key, in.readInt());
            case 4 -> tag.m_128405_(key, (int) in.readLong());
            case 5 -> tag.m_128350_(key, in.readFloat());
            case 6 -> tag.m_128350_(key, (float) in.readDouble());
            case 8 -> tag.m_128359_(key, in.readUTF());
            case 7, 11, 12 -> in.readNBytes(in.readInt() * (type == 7 ? 1 : type == 11 ? 4 : 8));
            default -> tag.m_128365_(key, value(in, type));
        }
    }

    private static Tag value(DataInputStream in, int type) throws IOException {
        if (type == 8) {
            return StringTag.m_129297_(in.readUTF());
        }
        if (type == 10) {
            return compound(in);
        }
        int elementType = in.readByte();
        int length = in.readInt();
        if (elementType == 0 || elementType >= 8 && elementType <= 10) {
            ListTag list = new ListTag();
            for (int i = 0; i < length; i++) {
                list.add(value(in, elementType));
            }
            return list;
        }
        CompoundTag numbers = new CompoundTag();
        for (int i = 0; i < length; i++) {
            put(numbers, String.valueOf(i), in, elementType);
        }
        return numbers;
    }
}
