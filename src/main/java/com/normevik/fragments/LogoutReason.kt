/*
 * Names the two kinds of logout: account deletion and a regular logout.
 */
package com.normevik.fragments

enum class LogoutReason {
  DeleteAccount, Regular
}
