package com.galnevex.common.domain.login

import java.io.Serializable

/**
 * A profile of the account; pr is its parental rating level and pin its PIN, if any.
 */
data class ProfileDomain(
    var id: String = "",
    var name: String = "",
    var imageName: String? = null,
    var type: String? = null,
    var pr: Int = 0,
    var pin: String? = null,
    var code: String? = null,
    var addMore: Boolean = false,
    var edit: Boolean = false
) : Serializable {

    /**
     * The profile now in use. Building one makes it the current instance.
     */
    class ProfileLogged : Serializable {
        var id: String = ""
        var name: String = ""
        var image: Int = 0
        var imageName: String? = null
        var type: String? = null
        var pr: Int = 0
        var pin: String? = null

        init {
            instance = this
        }

        companion object {
            @get:JvmName("instanceValue")
            var instance: ProfileLogged? = null
                private set

            fun getInstance(): ProfileLogged? = instance

            fun destroy() {
                instance = null
            }
        }
    }
}
