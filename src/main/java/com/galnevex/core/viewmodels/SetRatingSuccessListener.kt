package com.galnevex.core.viewmodels

internal class SetRatingSuccessListener : (Unit) -> Unit {
    override operator fun invoke(result: Unit) {
        // The preference is already saved; a stored rating changes nothing on screen.
    }
}
