package com.mirovio.mkplayer.signature

interface SignatureGenerationListener {
    /** Called when a signed key request has ended, whether it succeeded or not. */
    fun kssSigningCompleted()
}
