/*
 * Holds the raw in-home and in-country answers as strings and turns the in-home answer into a flag
 * or a display status.
 */
package com.galnevex.common.domain.login

data class ProfileIpStatus(
    val inHome: String? = null,
    val inCountry: String? = null
) {
    /**
     * Case-insensitive, so null or any text other than "yes" gives false.
     */
    fun isInHome(): Boolean {
        return (inHome != null && inHome.equals("Yes", true))
    }

    /**
     * For example, "YES" gives IN_HOME, "no" gives OUT_OF_HOME, and null or "maybe" gives UNKNOWN.
     */
    fun getInHomeDisplayStatus(): InHomeStatusType {
        return when {
            inHome != null && inHome.equals("Yes", true) -> InHomeStatusType.IN_HOME
            inHome != null && inHome.equals("No", true) -> InHomeStatusType.OUT_OF_HOME
            else -> InHomeStatusType.UNKNOWN
        }
    }
}
