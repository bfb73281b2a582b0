package com.galnevex.core.viewmodels

/** The service answered with no object at all. */
class EmptyResponseObject(message: String = "Empty response") : Exception(message)

/** The service answered with an object that holds no items. */
class EmptyItemsResponse(message: String = "No items") : Exception(message)
