// Stand-in for firebase-components' Deferred: only its DeferredHandler, told when a component becomes available.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
