/*
 * Posting helpers wrap values in Event; observing helpers read them through
 * getContentIfNotHandled, whose handled flag is shared by every observer of that Event.
 */
package com.galnevex.core.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A value that is handed out once: observers of a LiveData<Event<T>> see each posted value a single
 * time, so a configuration change does not replay it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The first caller gets the content and marks it handled; later callers, whichever observer
     * they belong to, get null.
     */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}

/**
 * postValue delivers on the main thread; several posts before delivery keep only the last.
 */
fun <T> MutableLiveData<Event<T>>.postEvent(value: T) = postValue(Event(value))

/**
 * The JVM name avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("postEventTo")
fun <T> postEvent(liveData: MutableLiveData<Event<T>>, value: T) = liveData.postValue(Event(value))

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) =
    observe(owner, EventObserver(onEvent))

@JvmName("observeEventWith")
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) =
    observeEvent(owner) { observer.onChanged(it) }

/** Handles the first unhandled value and then stops observing. */
fun <T> LiveData<Event<T>>.observeEventAndUnsubscribe(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner, object : Observer<Event<T>> {
        override fun onChanged(event: Event<T>?) {
            event?.getContentIfNotHandled()?.let {
                // Removed before onEvent runs, so values onEvent posts skip this observer; an
                // already handled value leaves it registered.
                removeObserver(this)
                onEvent(it)
            }
        }
    })
}

/**
 * Renamed for the JVM like postEventTo, since the extension observeEvent compiles to the same
 * signature.
 */
@JvmName("observeEventOn")
fun <T> observeEvent(liveData: LiveData<Event<T>>, owner: LifecycleOwner, onEvent: (T) -> Unit) =
    liveData.observeEvent(owner, onEvent)

@JvmName("observeEventOnceOn")
fun <T> observeEventAndUnsubscribe(liveData: LiveData<Event<T>>, owner: LifecycleOwner, observer: Observer<T>) =
    liveData.observeEventAndUnsubscribe(owner) { observer.onChanged(it) }
