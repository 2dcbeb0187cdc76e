// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: chat text: literal or translatable (the key stands for the text), with siblings; written to and read from JSON by its text or key only.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }

    String getString();

    /** JSON of the text or key; siblings and style are not written. */
    class Serializer {
        private static final java.util.regex.Pattern FIELD = java.util.regex.Pattern.compile("\\{\"(text|translate)\":\"((?:[^\"\\\\]|\\\\.)*)\"");

        public static String m_130703_(Component component) {
            MutableComponent c = (MutableComponent) component;
            StringBuilder sb = new StringBuilder("{\"").append(c.isTranslatable() ? "translate" : "text").append("\":\"")
                    .append(c.getContents().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            return sb.append('}').toString();
        }

        public static MutableComponent m_130701_(String json) {
            if (json.isEmpty())
                return null;
            java.util.regex.Matcher m = FIELD.matcher(json);
            if (!m.lookingAt())
                throw new IllegalArgumentException("Not a component: " + json);
            return new MutableComponent(m.group(2).replace("\\\"", "\"").replace("\\\\", "\\"), m.group(1).equals("translate"));
        }
    }

    MutableComponent m_6881_();
}
