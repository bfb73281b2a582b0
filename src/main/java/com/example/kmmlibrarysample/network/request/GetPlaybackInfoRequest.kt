/*
 * Always sends exactly two query parameters, isCatchUp and isPlaylist, each as the string "true"
 * or "false".
 */
package com.example.kmmlibrarysample.network.request

import com.example.kmmlibrarysample.network.request.common.Parameter
import com.example.kmmlibrarysample.network.request.common.Request

data class GetPlaybackInfoRequest(
    val isCatchUp: Boolean,
    val isPlaylist: Boolean
) : Request() {

    override fun toParam(): List<Parameter> {
        val params = mutableListOf<Parameter>()
        params.add(Parameter("isCatchUp", isCatchUp.toString()))
        params.add(Parameter("isPlaylist", isPlaylist.toString()))
        return params
    }
}
