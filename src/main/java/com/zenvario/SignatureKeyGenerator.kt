/*
 * Sets up signing keys. Invoking the generator turns signing off on SignatureGenerator and
 * initializes libsodium. Once libsodium is ready, the nested uploader creates a fresh signature
 * key pair and sends the Base64 public key as JSON with an OAuth2 authorization header. It then
 * hands the secret key, the endpoint and the request id to SignatureGenerator.requestSignedKey. If
 * initialization throws, signing is turned back on and the registered listener, if any, is told
 * that signing has completed.
 */
package com.zenvario

import android.util.Base64
import android.util.Log

import com.ionspin.kotlin.crypto.LibsodiumInitializer
import com.ionspin.kotlin.crypto.signature.Signature
import com.mirovio.mkplayer.model.MKSignatureData
import com.mirovio.mkplayer.signature.SignatureGenerationListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

internal class SignatureKeyGenerator(
    private val accessToken: String,
    private val endpoint_url: String,
    private val request_id: String?
) : () -> Unit
{
    // This class is passed to libsodium as its initialization callback, so key pair generation
    // happens only after the library is ready.
    class SignedKeyUploader(
        private val accessToken: String,
        private val endpoint_url: String,
        private val request_id: String?
    ): () -> Unit
    {
        override operator fun invoke() = uploadSignedKeys()

        private fun uploadSignedKeys() {
                val keyPairResult = Signature.keypair()

                val headers = linkedMapOf<String, String>().apply {
                    this["Authorization"] = "OAUTH2 access_token=\"$accessToken\""
                }

                val publicKeyBytesCopy = keyPairResult.publicKey.copyOf()
                val secretKeyBytesCopy = keyPairResult.secretKey.copyOf()

                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

                val body =
                    JSONObject()
                        .put(
                            MKSignatureData.HTTPField.PublicKey.key,
                            Base64.encodeToString(publicKeyBytesCopy.asByteArray(), Base64.NO_WRAP)
                        )
                        .toString()
                        .replace("\\/", "/")
                        .toRequestBody(mediaType)

                SignatureGenerator.requestSignedKey(
                    headers,
                    body,
                    endpoint_url,
                    accessToken,
                    secretKeyBytesCopy.asByteArray(),
                        request_id
                )

        }
    }


    override operator fun invoke() = generateKeys()

    private fun generateKeys() {
        // Signing is turned off before key setup starts. In this file, only the failure branch
        // below turns it back on.
        SignatureGenerator.signingEnabled = false
        try {
            LibsodiumInitializer.initializeWithCallback(SignedKeyUploader(accessToken, endpoint_url, request_id))
        } catch (e: Exception) {
            Log.w("MKPSignatureGenerator", "Exception while generating keys: ${e.message.toString()}")
            SignatureGenerator.signingEnabled = true
            val listener: SignationListenerHolder = SignatureGenerator.listener
            listener?.kssSigningCompleted()
        }
    }
}

private typealias SignationListenerHolder = SignatureGenerationListener?
