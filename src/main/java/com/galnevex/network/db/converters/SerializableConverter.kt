package com.galnevex.network.db.converters

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Stores a Serializable value (an EPG event, a rail's assets) in a BLOB column; a value that cannot
 * be written is stored empty, and a row that does not read back is taken as missing.
 */
object SerializableConverter {
    @JvmStatic
    fun toBytes(value: Serializable?): ByteArray? = value?.let {
        runCatching {
            ByteArrayOutputStream().use { bytes ->
                ObjectOutputStream(bytes).use { it.writeObject(value) }
                bytes.toByteArray()
            }
        }.getOrNull()
    }

    @JvmStatic
    fun <T> fromBytes(bytes: ByteArray?): T? = bytes?.let {
        @Suppress("UNCHECKED_CAST")
        runCatching { ObjectInputStream(ByteArrayInputStream(it)).use { input -> input.readObject() as T } }.getOrNull()
    }
}
