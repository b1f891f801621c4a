package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for Fabric API's event: registered listeners, called in order through the invoker.
 */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /**
     * The factory makes the invoker from the live list of listeners.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /**
     * Drops every listener; the stand-in game calls it when it starts, so a second start in one JVM
     * begins clean.
     */
    public void clear() {
        listeners.clear();
    }
}
