// Stand-in for com.evrinor.kotlin.crypto.LibsodiumInitializer: hands on to the libsodium binding for the JVM (com.ionspin.kotlin.crypto).
package com.evrinor.kotlin.crypto

object LibsodiumInitializer {
    fun initializeWithCallback(done: () -> Unit) = com.ionspin.kotlin.crypto.LibsodiumInitializer.initializeWithCallback(done)
}
