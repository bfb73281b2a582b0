package com.galnevex.network.db.model

/**
 * A stored row that stays valid until ttl, the time in milliseconds when it expires; the DAOs'
 * queries skip rows whose ttl has passed.
 */
abstract class Expirable(var ttl: Long)
