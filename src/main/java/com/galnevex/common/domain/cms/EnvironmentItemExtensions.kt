package com.galnevex.common.domain.cms

import com.google.gson.Gson

// The stored (JSON) form of an environment, read back by toEnvironmentItem.
fun EnvironmentItem.toDataString(): String = Gson().toJson(this)

fun String.toEnvironmentItem(): EnvironmentItem = Gson().fromJson(this, EnvironmentItem::class.java)

@JvmName("environmentItemOf")
fun toEnvironmentItem(json: String): EnvironmentItem = json.toEnvironmentItem()
