/*
 * Holds an on/off flag plus an app id and secret as immutable values.
 */
package com.galnevex.common.domain.analytic.meta

data class MetaSdk(
    val enabled: Boolean,
    val metaAppId: String,
    val metaAppSecret: String
)
