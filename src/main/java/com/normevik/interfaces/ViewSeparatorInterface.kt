package com.normevik.interfaces

/**
 * A settings row that shows a separator above it, below it, both or none.
 */
interface ViewSeparatorInterface {

    enum class SeparatorType { TOP, BOTTOM, BOTH, NONE }

    fun useSeparator(type: SeparatorType)
}
