/*
 * Holds the two package type strings, one of them for subscription packages.
 */
package com.galnevex.common.domain.asset

object PackageTypes {
    const val SUBSCRIPTION = "SvodPackage"
    const val PACKAGE = "Package"
}
