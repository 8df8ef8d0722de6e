// Stand-in for Minecraft's Component: only what the mod calls, plain behaviour.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Locale;
import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, false, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, false, args);
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, true, new Object[0]);
    }

    class Serializer {
        public static String m_130703_(Component c) {
            return json((MutableComponent) c).toString();
        }

        public static MutableComponent m_130701_(String json) {
            return fromJson(JsonParser.parseString(json).getAsJsonObject());
        }

        private static MutableComponent fromJson(JsonObject o) {
            boolean literal = o.has("text");
            Object[] args = new Object[0];
            if (o.has("with")) {
                JsonArray with = o.getAsJsonArray("with");
                args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement a = with.get(i);
                    args[i] = a.isJsonObject() ? fromJson(a.getAsJsonObject()) : a.getAsString();
                }
            }
            MutableComponent c = new MutableComponent(o.get(literal ? "text" : "translate").getAsString(), literal, args);
            if (o.has("color")) c.style = ChatFormatting.valueOf(o.get("color").getAsString().toUpperCase(Locale.ROOT));
            return c;
        }

        private static JsonObject json(MutableComponent c) {
            JsonObject o = new JsonObject();
            o.addProperty(c.literal ? "text" : "translate", c.text);
            if (c.args.length > 0) {
                JsonArray with = new JsonArray();
                for (Object a : c.args) {
                    if (a instanceof MutableComponent m) with.add(json(m));
                    else if (a instanceof Number n) with.add(n);
                    else with.add(String.valueOf(a));
                }
                o.add("with", with);
            }
            if (c.style != null) o.addProperty("color", c.style.name().toLowerCase(Locale.ROOT));
            return o;
        }
    }
}
