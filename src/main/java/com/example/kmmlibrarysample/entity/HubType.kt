/*
 * The hub kinds the library distinguishes: HOME, LIVETV and VOD.
 */
package com.example.kmmlibrarysample.entity

enum class HubType {
    HOME,
    LIVETV,
    VOD,
}
