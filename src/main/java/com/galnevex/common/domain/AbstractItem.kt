package com.galnevex.common.domain

import java.io.Serializable

/**
 * Common base of the items that rails, lists and the catalogue hold.
 */
abstract class AbstractItem : Serializable {
    open var id: String? = null
}
