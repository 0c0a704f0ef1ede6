// Stand-in for Firebase: com.google.firebase.events.Event.
package com.google.firebase.events;

public class Event<T> {
    private final T payload;

    /**
     * The type is dropped; the real Event keeps it for getType().
     */
    public Event(Class<T> type, T payload) {
        this.payload = payload;
    }

    public T getPayload() {
        return payload;
    }
}
