/*
 * Compares its argument with the fixed value: negative if below, zero if equal, positive if above.
 */
package com.zenvario

import kotlin.comparisons.compareValues

class DoubleValueComparatorAlt(private val value: Double) : (Double) -> Int {
    override fun invoke(p1: Double) = compareValues(p1, value)
}
