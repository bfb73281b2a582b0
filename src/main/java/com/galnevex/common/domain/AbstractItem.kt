package com.galnevex.common.domain

import java.io.Serializable

/**
 * Common base of the items that rails, lists and the catalogue hold. [id] is abstract: each item keeps it in its
 * own field, so that JSON readers (Gson) see one field named id.
 */
abstract class AbstractItem : Serializable {
    abstract var id: String?
}
