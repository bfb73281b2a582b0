/*
 * Declares an empty class with no members, constructor or behaviour.
 */
package com.galnevex.core.utils

class QRGenerator
