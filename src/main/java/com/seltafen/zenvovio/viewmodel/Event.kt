package com.seltafen.zenvovio.viewmodel

/**
 * A value posted through LiveData that is handed out once: the menu add-on sheet posts the picked
 * add-ons, and the first observer to read them takes them; later reads (a re-attached observer) get null.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
