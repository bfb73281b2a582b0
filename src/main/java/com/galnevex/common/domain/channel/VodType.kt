/*
 * Lists the kinds of on-demand offer, with DEFAULT as the first constant.
 */
package com.galnevex.common.domain.channel

enum class VodType {
    DEFAULT,
    SVOD,
    TVOD
}
