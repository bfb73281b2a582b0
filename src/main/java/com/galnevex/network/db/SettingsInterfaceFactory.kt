/*
 * Builds the settings data source for Koin by resolving both settings DAOs from the given scope
 * and passing them to SettingLocalDataSource. The definition parameters are ignored, so each
 * invocation depends only on what the scope can provide.
 */
package com.galnevex.network.db

import com.galnevex.network.db.dao.SettingDao
import com.galnevex.network.db.dao.SettingItemDao
import com.galnevex.network.db.datasource.SettingLocalDataSource
import com.galnevex.network.db.datasource.SettingsInterface
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsInterfaceFactory : Function2<Scope, DefinitionParameters, SettingsInterface> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsInterface {
        return SettingLocalDataSource(
            scope.get<SettingDao>(),
            scope.get<SettingItemDao>()
        )
    }
}
