/*
 * Declares how a player exposes, selects and resets video quality options as QualitySelector
 * values, with Context needed for listing and resetting.
 */
package com.galnevex.common.domain.explayer

import android.content.Context

import java.util.ArrayList

interface QualityListener {

    fun canChangeQuality(): Boolean

    fun getSelectedQuality(): QualitySelector?

    fun changeQuality(qualitySelector: QualitySelector)

    fun getQualityOptionsList(context: Context): ArrayList<QualitySelector>

    fun resetSelectedQuality(context: Context)
}
