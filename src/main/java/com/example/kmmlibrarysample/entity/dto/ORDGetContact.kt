/*
 * Wraps the object stored under the "GetContactResponseMessage" key when decoded with
 * kotlinx.serialization; if that key is absent, the default makes the field null.
 */
package com.example.kmmlibrarysample.entity.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ORDGetContact(
    @SerialName("GetContactResponseMessage")
    val getContactResponseMessage: ORDGetContactResponseMessage? = null
)
