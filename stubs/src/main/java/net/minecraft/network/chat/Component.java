package net.minecraft.network.chat;

import com.google.gson.*;

import java.io.*;
import java.util.*;

import net.minecraft.*;

/** Stand-in for the game's chat text, translated by assets/NAMESPACE/lang/en_us.json. */
public class Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) { return new Component(text, null); }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public Component append(Component sibling) { siblings.add(sibling); return this; }
    public Component withStyle(ChatFormatting style) { this.style = style; return this; }
    public ChatFormatting getStyle() { return style; }

    public String getString() {
        StringBuilder out = new StringBuilder(args == null ? text : translate());
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    /** An unknown key shows as itself, as in the game. */
    private String translate() {
        Object format = LANGUAGES.computeIfAbsent(text.substring(0, Math.max(text.indexOf('.'), 0)), namespace -> {
            var in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
        }).get(text);
        // Any String.format specifier works here, where the game's translations accept only %s,
        // its indexed %1$s form and %%.
        return format == null ? text : String.format((String) format, args);
    }
}
