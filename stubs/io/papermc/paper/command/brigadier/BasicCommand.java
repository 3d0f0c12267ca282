/*
 * Unlike Paper's interface, suggest and canUse have no default bodies here.
 */
package io.papermc.paper.command.brigadier;

import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Paper's simple command.
 */
public interface BasicCommand {

    void execute(CommandSourceStack stack, String[] args);

    Collection<String> suggest(CommandSourceStack stack, String[] args);

    boolean canUse(CommandSender sender);
}
