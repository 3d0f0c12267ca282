package io.papermc.paper.plugin.lifecycle.event.types;

import io.papermc.paper.command.brigadier.Commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Paper's lifecycle events: only COMMANDS, its event and a plugin's manager of handlers.
 */
public final class LifecycleEvents {

    public static final LifecycleEvents COMMANDS = new LifecycleEvents();

    public record Event(Commands registrar) {
    }

    public static final class Manager {

        private final List<Consumer<Event>> handlers = new ArrayList<>();

        public void registerEventHandler(LifecycleEvents type, Consumer<Event> handler) {
            handlers.add(handler);
        }

        /** The server's side: runs the handlers. */
        public void runCommandHandlers(Commands registrar) {
            handlers.forEach(handler -> handler.accept(new Event(registrar)));
        }
    }
}
