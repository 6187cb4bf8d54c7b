package app.event

import androidx.lifecycle.Observer

/**
 * Observes a LiveData of Events and hands each event's content to the callback only once.
 */
class LiveDataObserverWrapper<T>(private val onEventUnhandledContent: (T) -> Any?) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
