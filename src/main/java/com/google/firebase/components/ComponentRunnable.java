/*
 * Runnable that defers one of three component actions, chosen by an integer id and applied to the
 * two captured objects only when run.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class ComponentRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;

    public ComponentRunnable(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Id 0 sets the provider into an OptionalProvider and id 1 adds it to a LazySet; a cast
        // throws ClassCastException if first or second does not match the id.
        switch (this.id) {
            case 0:
                ((OptionalProvider) this.first).set((Provider) this.second);
                return;
            case 1:
                ((LazySet) this.first).add((Provider) this.second);
                return;
            // Every other id, for example 2 or -1, treats first as a map entry whose key is the
            // event handler and passes second to it as the event.
            default:
                ((EventHandler) ((Map.Entry) this.first).getKey()).handle((Event) this.second);
                return;
        }
    }
}
