/*
 * Captures List<SettingItem> as a Gson generic type token.
 */
package com.galnevex.network.db.converters

import com.google.gson.reflect.TypeToken
import com.galnevex.common.domain.settings.SettingItem

class SettingItemListType : TypeToken<List<SettingItem>>()
