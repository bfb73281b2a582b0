/*
 * Lists the supported clients; only MEDIAKIND is declared.
 */
package com.galnevex.common.domain

enum class Client {
    MEDIAKIND
}
