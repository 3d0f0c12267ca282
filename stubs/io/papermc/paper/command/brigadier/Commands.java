package io.papermc.paper.command.brigadier;

import java.util.Collection;

/**
 * Stand-in for Paper's command registrar, which the server implements.
 */
public interface Commands {

    void register(String label, String description, Collection<String> aliases, BasicCommand command);
}
