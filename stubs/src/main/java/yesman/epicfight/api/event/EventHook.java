// Stand-in for Epic Fight's event hook: listeners of one Epic Fight event, called by priority.
package yesman.epicfight.api.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class EventHook<E> {
    private record Listener<E>(Consumer<E> consumer, int priority) {
    }

    private final List<Listener<E>> listeners = new ArrayList<>();

    public void registerEvent(Consumer<E> listener, int priority) {
        listeners.add(new Listener<>(listener, priority));
    }

    /** Calls the listeners, highest priority first; equal priorities in the order they registered. */
    public E post(E event) {
        List<Listener<E>> ordered = new ArrayList<>(listeners);
        ordered.sort(Comparator.comparingInt((Listener<E> listener) -> listener.priority()).reversed());
        for (Listener<E> listener : ordered) {
            listener.consumer().accept(event);
        }
        return event;
    }
}
