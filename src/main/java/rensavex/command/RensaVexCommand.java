/*
 * Runs the /rensavex command for senders holding rensavex.admin. No argument or an unknown one
 * prints help, "reload" re-reads the plugin config, and "status" reports the enabled flag, the
 * bypass setting and the blocked worlds, all read from the config. Tab completion offers only the
 * two subcommand names, and only for the first argument.
 */
package rensavex.command;

import rensavex.RensaVex;
import rensavex.MessageUtils;

import io.papermc.paper.command.brigadier.BasicCommand;
import io.papermc.paper.command.brigadier.CommandSourceStack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

/**
 * Command implementation using the Paper BasicCommand API.
 * Handles /rensavex subcommands: reload, status.
 */
public final class RensaVexCommand implements BasicCommand {

    private final RensaVex plugin;

    public RensaVexCommand(RensaVex plugin) {
        this.plugin = plugin;
    }

    @Override
    public void execute(@NotNull CommandSourceStack stack, @NotNull String[] args) {
        CommandSender sender = stack.getSender();

        if (args.length == 0) {
            sendHelp(sender);
            return;
        }

        // The first argument is matched case-insensitively, so "RELOAD" also runs reload; any
        // further arguments are ignored.
        String subCommand = args[0].toLowerCase();

        switch (subCommand) {
            case "reload" -> handleReload(sender);
            case "status" -> handleStatus(sender);
            default -> sendHelp(sender);
        }
    }

    private void handleReload(CommandSender sender) {
        // ElytraListener reads the config on every check, so values reloaded here apply from its
        // next event on, with no restart.
        plugin.reloadConfig();
        sender.sendMessage(MessageUtils.format("&a[RensaVex] Configuración recargada con éxito."));
    }

    private void handleStatus(CommandSender sender) {
        // A missing key shows as on, the same true defaults ElytraListener falls back to; an empty
        // or missing blocked-worlds list prints nothing after the label.
        boolean enabled = plugin.getConfig().getBoolean("enabled", true);
        boolean useBypass = plugin.getConfig().getBoolean("use-bypass-permission", true);
        List<String> blockedWorlds = plugin.getConfig().getStringList("blocked-worlds");

        sender.sendMessage(MessageUtils.format("&e=== RensaVex Status ==="));
        sender.sendMessage(MessageUtils.format("&7Globaly enabled: " + (enabled ? "&aSí" : "&cNo")));
        sender.sendMessage(MessageUtils.format("&7Use bypass permission: " + (useBypass ? "&aSí" : "&cNo")));
        sender.sendMessage(MessageUtils.format("&7Blocked worlds: &b" + String.join(", ", blockedWorlds)));
    }

    private void sendHelp(CommandSender sender) {
        sender.sendMessage(MessageUtils.format("&e=== RensaVex Commands ==="));
        sender.sendMessage(MessageUtils.format("&b/rensavex reload &7- Reload the plugin configuration."));
        sender.sendMessage(MessageUtils.format("&b/rensavex status &7- Show the plugin status and blocked worlds."));
    }

    @Override
    @NotNull
    public Collection<String> suggest(@NotNull CommandSourceStack stack, @NotNull String[] args) {
        // An empty first argument matches both names, since every string starts with the empty
        // string; later arguments get no suggestions.
        if (args.length == 1) {
            List<String> completions = new ArrayList<>();
            String input = args[0].toLowerCase();
            if ("reload".startsWith(input)) completions.add("reload");
            if ("status".startsWith(input)) completions.add("status");
            return completions;
        }
        return List.of();
    }

    @Override
    public boolean canUse(@NotNull CommandSender sender) {
        // Only senders holding rensavex.admin may use this command.
        return sender.hasPermission("rensavex.admin");
    }
}
