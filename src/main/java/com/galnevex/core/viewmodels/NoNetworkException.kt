/*
 * Gives OfflineException a second name; both names refer to one type.
 */
package com.galnevex.core.viewmodels

import com.galnevex.common.domain.exceptions.OfflineException

typealias NoNetworkException = OfflineException
