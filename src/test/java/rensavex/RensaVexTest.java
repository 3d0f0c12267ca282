package rensavex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/**
 * Tests the plugin as the stand-in server loads it, from the default config.
 */
final class RensaVexTest {

    private static final Path CONFIG = Path.of("plugins/RensaVex/config.yml");
    private final Player admin = new Player("admin", "world", "rensavex.admin");
    private final Player guest = new Player("guest", "world_nether");
    private Host host;

    @BeforeEach
    void load() throws Exception {
        // Without this, one test's edits would carry into the next, since saveDefaultConfig leaves
        // an existing file alone.
        Files.deleteIfExists(CONFIG);
        host = new Host();
    }

    private void edit(String from, String to) throws Exception {
        // Plain text replacement: if the from text is absent, the file stays the same and the old
        // value remains in force.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
        host.dispatch(admin, "fae reload");
    }

    @Test
    void helpUnderEachLabelForAdminsOnly() {
        host.dispatch(admin, "rensavex");
        host.dispatch(admin, "antielytra nope");
        host.dispatch(guest, "fae");
        // The three replies to the bare label must match the three replies to an unknown
        // subcommand under another alias.
        assertEquals(admin.messages.subList(0, 3), admin.messages.subList(3, 6));
        // The guest lacks rensavex.admin, so the host refuses the command as if the label did not
        // exist.
        assertEquals(List.of("Unknown command: fae"), guest.messages);
    }

    @Test
    void suggestsSubcommands() {
        var command = host.commands.get("rensavex");
        // Matching is by prefix and ignores case, and nothing is offered past the first argument.
        assertEquals(List.of("reload"), command.suggest(() -> admin, new String[] {"RE"}));
        assertEquals(List.of("reload", "status"), command.suggest(() -> admin, new String[] {""}));
        assertEquals(List.of(), command.suggest(() -> admin, new String[] {"reload", ""}));
    }

    @Test
    void stopsGlidingInBlockedWorldsWithColouredMessageOnceIn2Seconds() {
        assertTrue(host.glide(admin));
        assertFalse(host.glide(guest));
        guest.setGliding(true);
        host.fire(new PlayerMoveEvent(guest));
        assertFalse(guest.isGliding());
        guest.setGliding(true);
        host.fire(new PlayerChangedWorldEvent(guest));
        assertFalse(guest.isGliding());
        // Three blocked attempts (the glide start, a move while gliding and a world change) give
        // one message, because the repeats fall inside the cooldown.
        assertEquals(List.of("§cElytra flight is disabled in this world."), guest.messages);
    }

    @Test
    void reloadedConfigRulesStatusAndListener() throws Exception {
        Player bypass = new Player("bypass", "world_nether", "rensavex.bypass");
        // Neither a non-player entity nor a glide that is ending gets cancelled, even though the
        // guest is in a blocked world.
        for (var event : List.of(new EntityToggleGlideEvent(new Entity() { }, true), new EntityToggleGlideEvent(guest, false))) {
            host.fire(event);
            assertFalse(event.isCancelled());
        }
        assertTrue(host.glide(bypass));
        edit("use-bypass-permission: true", "use-bypass-permission: false");
        host.dispatch(admin, "rensavex status");
        // The index depends on how many lines the reload and status replies send before this one.
        assertEquals("§7Use bypass permission: §cNo", admin.messages.get(3));
        assertFalse(host.glide(bypass));
        edit("'&cElytra flight is disabled in this world.'", "' '");
        assertFalse(host.glide(guest));
        edit("enabled: true", "enabled: false");
        // The empty list also shows that the blank message set earlier was never sent to the
        // guest.
        assertTrue(host.glide(guest) && guest.messages.isEmpty());
    }
}
