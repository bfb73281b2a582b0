/*
 * Compares its argument with the fixed value, for example value 2.0 and argument 1.5 give a
 * negative result.
 */
package com.zenvario

import kotlin.comparisons.compareValues

class DoubleValueComparator(private val value: Double) : (Double) -> Int {
    override fun invoke(p1: Double) = compareValues(p1, value)
}
