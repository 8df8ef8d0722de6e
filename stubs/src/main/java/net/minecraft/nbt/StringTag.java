// Stand-in for Minecraft's StringTag: only what the mod calls, plain behaviour.
package net.minecraft.nbt;

public class StringTag implements Tag {
    final String value;

    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    public StringTag m_6426_() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag s && s.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Unlike Minecraft, the value is never escaped.
        return '"' + value + '"';
    }
}
