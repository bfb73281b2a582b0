package com.galnevex.core.viewmodels

/** How a mosaic lays out the category it shows. */
object VisualizationTypes {
    const val GRID_VISUALIZATION = "GRID"
    const val SHUFFLE_VISUALIZATION = "SHUFFLE"
    const val ERROR_VISUALIZATION = "ERROR"
}
