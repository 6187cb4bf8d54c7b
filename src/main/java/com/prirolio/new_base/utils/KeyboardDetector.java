package com.prirolio.new_base.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

/**
 * Holds no state of its own. Its only member is the observer, which is an inner class, so it can
 * only be created through an instance of this class.
 */
public final class KeyboardDetector {

    /**
     * Lifecycle observer bound to the activity's create and destroy events.
     */
    public final class ActivityObserver implements LifecycleObserver {

        // Always fails with a NullPointerException.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public final void connectListener() {
            Objects.requireNonNull(null);
            throw null;
        }

        // Always fails with a NullPointerException.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void disconnectListener() {
            Objects.requireNonNull(null);
            throw null;
        }
    }
}
