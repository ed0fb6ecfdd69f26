package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * The id picks which static call run makes; first and second must fit that call's parameter types,
 * or the casts throw.
 */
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
        switch (this.id) {
            case 0:
                ComponentRuntime.b((OptionalProvider) this.first, (Provider) this.second);
                return;
            case 1:
                ComponentRuntime.d((LazySet) this.first, (Provider) this.second);
                return;
            // Every id other than 0 and 1 lands here.
            default:
                EventBus.a((Map.Entry) this.first, (Event) this.second);
                return;
        }
    }
}
