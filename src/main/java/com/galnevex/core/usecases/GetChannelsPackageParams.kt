/*
 * Params naming a package id; fetchRemote defaults to false.
 */
package com.galnevex.core.usecases

data class GetChannelsPackageParams(val id: String, val fetchRemote: Boolean = false)
