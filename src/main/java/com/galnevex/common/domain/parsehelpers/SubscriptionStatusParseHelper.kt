/*
 * Converts SubscriptionStatus to and from JSON through Gson's streaming API. AVAILABLE, EXPIRED
 * and DISABLED travel as bare strings, while ACTIVATED travels as an object holding its until
 * value; read throws IllegalArgumentException for any other shape.
 */
package com.galnevex.common.domain.parsehelpers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galnevex.common.domain.subscription.SubscriptionStatus

class SubscriptionStatusParseHelper : TypeAdapter<SubscriptionStatus>() {

    override fun write(out: JsonWriter?, value: SubscriptionStatus?) {
        // ACTIVATED with until 42 is written as {"ACTIVATED":42}.
        when (value) {
            is SubscriptionStatus.AVAILABLE -> out?.value("AVAILABLE")
            is SubscriptionStatus.EXPIRED -> out?.value("EXPIRED")
            is SubscriptionStatus.ACTIVATED -> {
                out?.beginObject()
                out?.name("ACTIVATED")
                out?.value(value.until)
                out?.endObject()
            }
            is SubscriptionStatus.DISABLED -> out?.value("DISABLED")
            // With a null writer every branch does nothing.
            null -> if (out !== null) out.nullValue()
        }
    }

    override fun read(`in`: JsonReader?): SubscriptionStatus {
        // A null reader, a JSON null or a number all reach the throwing branch.
        when (`in`?.peek()) {
            JsonToken.STRING -> {
                return when (`in`.nextString()) {
                    "AVAILABLE" -> SubscriptionStatus.AVAILABLE
                    "EXPIRED" -> SubscriptionStatus.EXPIRED
                    "DISABLED" -> SubscriptionStatus.DISABLED
                    else -> throw IllegalArgumentException("Unknown SubscriptionStatus")
                }
            }
            JsonToken.BEGIN_OBJECT -> {
                `in`.beginObject()
                var until: Long? = null
                while (`in`.hasNext()) {
                    // Either key sets until, and the later one wins; only "ACTIVATED" accepts a
                    // JSON null, and other keys are skipped.
                    when (`in`.nextName()) {
                        "until" -> until = `in`.nextLong()
                        "ACTIVATED" -> until = if (`in`.peek() == JsonToken.NULL) { `in`.nextNull(); null } else `in`.nextLong()
                        else -> `in`.skipValue()
                    }
                }
                `in`.endObject()
                // An empty object {} gives ACTIVATED with until null.
                return SubscriptionStatus.ACTIVATED(until = until)
            }
            else -> throw IllegalArgumentException("Unknown SubscriptionStatus")
        }
    }
}
