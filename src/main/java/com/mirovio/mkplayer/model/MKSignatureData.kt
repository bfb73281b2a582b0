package com.mirovio.mkplayer.model

/**
 * Field names of the URL-signing data: the JSON that is signed and the HTTP body of the key
 * request.
 */
class MKSignatureData {

    enum class JsonField(val key: String) {
        METHOD("method"),
        QUERY_PARAM("queryParams")
    }

    enum class HTTPField(val key: String) {
        PublicKey("publicKey")
    }
}
