/*
 * Holds the enabled flag and app credentials for Meta.
 */
package com.galnevex.network.mediakind.domain.model

class MetaSDK(val enabled: Boolean, val metaAppId: String, val metaAppSecret: String)
