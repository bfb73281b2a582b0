// Stand-in for com.evrinor.kotlin.crypto.signature (Signature, SignatureKeyPair): Ed25519 through the libsodium binding for the JVM (com.ionspin.kotlin.crypto).
@file:OptIn(ExperimentalUnsignedTypes::class)

package com.evrinor.kotlin.crypto.signature

class SignatureKeyPair(val publicKey: UByteArray, val secretKey: ByteArray)

object Signature {
    fun keypair(): SignatureKeyPair =
        com.ionspin.kotlin.crypto.signature.Signature.keypair().let { SignatureKeyPair(it.publicKey, it.secretKey.asByteArray()) }

    fun detached(message: UByteArray, secretKey: UByteArray): UByteArray =
        com.ionspin.kotlin.crypto.signature.Signature.detached(message, secretKey)
}
