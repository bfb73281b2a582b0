/*
 * Contract for opening a session by id, with failures sent to onError, and for closing it.
 */
package com.galnevex.core.sessionmanager

interface SessionManagerInterface {
    fun openSession(id: String, onError: (Int, String) -> Unit)
    fun closeSession()
}
