/*
 * Static-only helper; for example "&cHi" becomes "Hi" in red, while '§' codes are left as plain
 * text.
 */
package rensavex;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/**
 * Turns '&' colour codes into coloured chat components.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    public static Component format(String message) {
        return LegacyComponentSerializer.legacyAmpersand().deserialize(message);
    }
}
