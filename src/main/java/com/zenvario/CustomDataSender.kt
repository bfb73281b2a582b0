package com.zenvario

/**
 * The analytics custom-data sender is the class that com.mk holds under another name.
 */
typealias CustomDataSender = com.mk.ImaAdEventRelayProvider
