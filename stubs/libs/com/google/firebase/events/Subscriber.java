// Stand-in for Firebase: com.google.firebase.events.Subscriber.
package com.google.firebase.events;

import java.util.concurrent.Executor;

/**
 * Declares only the executor form of subscribe; the real interface also has unsubscribe.
 */
public interface Subscriber {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
