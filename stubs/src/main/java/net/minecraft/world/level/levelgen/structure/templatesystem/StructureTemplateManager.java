// Stand-in for Minecraft's StructureTemplateManager: only what the mod calls, plain behaviour.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

// Templates are read from data/<namespace>/structures/<path>.nbt (gzip NBT) on the classpath.
public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::read);
    }

    private static Optional<StructureTemplate> read(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        // Only the classpath is searched; Minecraft also reads the world's generated folder and
        // the server's data packs.
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
            data.readByte(); // the root compound's type and name
            data.readUTF();
            StructureTemplate template = new StructureTemplate();
            template.load(compound(data));
            return Optional.of(template);
        } catch (IOException e) {
            // Minecraft's manager logs a failed read and returns empty instead of throwing.
            throw new UncheckedIOException(e);
        }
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
            // Keeps only the low 32 bits, where Minecraft stores a LongTag.
            case 4 -> tag.m_128405_(key, (int) in.readLong());
            case 5 -> tag.m_128350_(key, in.readFloat());
            // Rounds to float; Minecraft keeps a DoubleTag.
            case 6 -> tag.m_128350_(key, (float) in.readDouble());
            case 8 -> tag.m_128359_(key, in.readUTF());
            case 7, 11, 12 -> in.readNBytes(in.readInt() * (type == 7 ? 1 : type == 11 ? 4 : 8));
            default -> tag.m_128365_(key, value(in, type));
        }
    }

    // A compound (10) or a list (9); lists of strings, lists and compounds become ListTags.
    private static Tag value(DataInputStream in, int type) throws IOException {
        if (type == 10) {
            return compound(in);
        }
        int elementType = in.readByte(), length = in.readInt();
        if (elementType == 0 || elementType >= 8 && elementType <= 10) {
            ListTag list = new ListTag();
            for (int i = 0; i < length; i++) {
                list.add(elementType == 8 ? StringTag.m_129297_(in.readUTF()) : value(in, elementType));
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
