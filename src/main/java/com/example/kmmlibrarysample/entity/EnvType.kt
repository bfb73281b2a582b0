/*
 * The two environments the library distinguishes: DEV and PRO.
 */
package com.example.kmmlibrarysample.entity

enum class EnvType {
    DEV,
    PRO,
}
