// Stand-in for Minecraft's Component: only what the mod calls, plain behaviour.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, false, args);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, true, new Object[0]);
    }

    // JSON of the key (or the text) alone: args and colour are not kept.
    class Serializer {
        public static String m_130703_(Component c) {
            MutableComponent m = (MutableComponent) c;
            JsonObject o = new JsonObject();
            o.addProperty(m.literal ? "text" : "translate", m.text);
            return o.toString();
        }

        public static MutableComponent m_130701_(String json) {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has("text") ? m_237113_(o.get("text").getAsString()) : m_237115_(o.get("translate").getAsString());
        }
    }
}
