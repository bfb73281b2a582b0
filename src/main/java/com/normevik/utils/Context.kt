/*
 * Adds a Context extension that resolves a color resource to its color value through
 * ContextCompat.
 */
package com.normevik.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.colorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
