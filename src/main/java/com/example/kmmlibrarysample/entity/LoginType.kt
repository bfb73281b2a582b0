/*
 * Four sign-in variants the library tells apart, one per entry.
 */
package com.example.kmmlibrarysample.entity

enum class LoginType {
    DEFAULT,
    EVERGENT,
    HALO,
    MICROSOFT,
}
