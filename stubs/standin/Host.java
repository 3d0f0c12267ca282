package standin;

import io.papermc.paper.command.brigadier.BasicCommand;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Paper server: loads the plugin, dispatches typed commands and fires events.
 */
public final class Host {

    public final Map<String, BasicCommand> commands = new HashMap<>();
    public final JavaPlugin plugin;

    /** Enables the class that plugin.yml names and runs its command registration. */
    public Host() throws Exception {
        Map<String, String> pluginYml = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(pluginYml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        plugin.getLifecycleManager().runCommandHandlers((label, description, aliases, command) -> {
            commands.put(label, command);
            aliases.forEach(alias -> commands.put(alias, command));
        });
    }

    /** Runs a typed "label args..." line; an unknown or forbidden label is refused. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        BasicCommand command = commands.get(words[0]);
        if (command == null || !command.canUse(sender)) {
            sender.sendMessage(Component.text("Unknown command: " + words[0]));
            return;
        }
        command.execute(() -> sender, Arrays.copyOfRange(words, 1, words.length));
    }

    public void fire(Object event) {
        plugin.getServer().getPluginManager().callEvent(event);
    }

    /** The player glides unless a listener cancels its start. */
    public boolean glide(Player player) {
        EntityToggleGlideEvent event = new EntityToggleGlideEvent(player, true);
        fire(event);
        player.setGliding(!event.isCancelled());
        return player.isGliding();
    }

    /** The example that the README describes. */
    public static void main(String[] args) throws Exception {
        Host host = new Host();
        Player admin = new Player("Alex", "world", "rensavex.admin");
        Player guest = new Player("Sam", "world_nether");
        host.dispatch(admin, "fae status");
        host.dispatch(guest, "rensavex reload");
        System.out.println("Alex gliding: " + host.glide(admin));
        System.out.println("Sam gliding: " + host.glide(guest));
        host.plugin.onDisable();
    }
}
