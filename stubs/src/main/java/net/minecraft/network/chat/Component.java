// Stand-in for Minecraft's chat Component: literal or translated text with appended parts.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(() -> net.minecraft.locale.Language.getInstance().getOrDefault(key));
    }
}
