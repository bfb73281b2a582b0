/*
 * Lets callers ask whether a connection is available through a single boolean check.
 */
package com.galnevex.common.domain.internetResolver

interface InternetResolverInterface {
    fun checkConnection(): Boolean
}
