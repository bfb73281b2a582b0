/*
 * Exception carrying a category's title and id beside its message.
 */
package com.galnevex.network.cloud.exception

class EmptyCategoryException(
  message: String,
  val categoryTitle: String,
  val categoryId: String
) : Exception(message)
