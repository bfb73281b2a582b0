package com.galnevex.common.domain.login

/**
 * Whether the account may use the whole service (Normal) or only part of it (Limited).
 */
sealed class UserStatus {
    object Normal : UserStatus()
    object Limited : UserStatus()

    fun toInt(): Int = when (this) {
        Normal -> NORMAL
        Limited -> LIMITED
    }

    companion object {
        private const val NORMAL = 0
        private const val LIMITED = 1

        fun fromInt(value: Int): UserStatus = if (value == LIMITED) Limited else Normal
    }
}
