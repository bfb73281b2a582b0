package com.galnevex.common.domain.login

import java.io.Serializable

/**
 * A profile of the account; pr is its parental rating level and pin its PIN, if any.
 */
open class ProfileDomain(
    var id: String = "",
    var name: String = "",
    var imageName: String? = null,
    var type: String? = null,
    var pr: String? = null,
    var pin: String? = null,
    var code: String? = null,
    var addMore: Boolean = false,
    var edit: Boolean = false
) : Serializable {
    var image: Int = 0
    var available: Boolean = true

    /** A copy of the profile with another avatar. */
    fun copy(image: Int = this.image, imageName: String? = this.imageName): ProfileDomain =
        ProfileDomain(id, name, imageName, type, pr, pin, code, addMore, edit).also {
            it.image = image
            it.available = available
        }

    override fun equals(other: Any?): Boolean =
        other is ProfileDomain && other.id == id && other.name == name && other.imageName == imageName &&
            other.type == type && other.pr == pr && other.pin == pin && other.addMore == addMore

    override fun hashCode(): Int = listOf(id, name, imageName, type, pr, pin, addMore).hashCode()

    /**
     * The profile now in use, with its avatar's drawable (image). Building one makes it the
     * current one; invoke() gives the current one, made on first use; destroy() forgets it.
     */
    class ProfileLogged : ProfileDomain() {
        init {
            instance = this
        }

        companion object {
            @get:JvmName("instanceValue")
            var instance: ProfileLogged? = null
                private set

            operator fun invoke(): ProfileLogged = instance ?: ProfileLogged()

            fun getInstance(): ProfileLogged? = instance

            fun destroy() {
                instance = null
            }
        }
    }
}
