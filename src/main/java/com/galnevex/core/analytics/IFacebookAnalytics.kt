/*
 * Declares the call that starts an analytics SDK from MetaSdk settings.
 */
package com.galnevex.core.analytics

import com.galnevex.common.domain.analytic.meta.MetaSdk

interface IFacebookAnalytics {
    fun init(metaSdk: MetaSdk)
}
