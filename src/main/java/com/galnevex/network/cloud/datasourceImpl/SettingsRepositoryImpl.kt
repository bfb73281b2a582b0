/*
 * Serves settings as flows by combining a local settings store with a remote source. getSettings
 * and getSettingItemsBySettingName start from the stored data and fall back to or refresh from the
 * remote. fetchRemote writes each remote list into the store through updateSettings and then, for
 * each public setting with a token, loads its option list through getSettingsList and writes the
 * setting's value back with setSetting. getSettingsList looks up the option list for an account
 * and token and creates the list when the lookup returns no id. The local store is the state these
 * paths share, so remote writes reach observers of the stored settings.
 */
package com.galnevex.network.cloud.datasourceImpl

import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.settings.Item
import com.galnevex.common.domain.settings.RecordingPaddings
import com.galnevex.common.domain.settings.SettingNetwork
import com.galnevex.common.domain.settings.Settings
import com.galnevex.common.domain.settings.SettingsList
import com.galnevex.network.cloud.datasource.SettingElementsRemoteDataSource
import com.galnevex.network.cloud.repository.SettingsRepository
import com.galnevex.network.db.datasource.SettingsInterface
import com.galnevex.network.db.flowFlatMap
import com.galnevex.network.db.flowFlatMapTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class SettingsRepositoryImpl(
    private val local: SettingsInterface,
    private val remote: SettingElementsRemoteDataSource,
    private val clientConfigurationProvider: ClientConfigurationProvider
) : SettingsRepository {

    /**
     * Forwards straight to the remote source with no local caching.
     */
    override suspend fun getRecordingPaddingList(): Flow<RecordingPaddings> {
        return remote.getRecordingPaddingList()
    }

    override suspend fun getSettingByName(
        accountId: String,
        mediaLiveToken: String,
        settingId: String,
        listId: String
    ): Flow<SettingsList> {
        return remote.getSettingByName(accountId, mediaLiveToken, settingId, listId)
    }

    /**
     * Emits the stored setting with the requested name, with its option items filled in when it is
     * public and has a token; otherwise it emits the setting with an empty item list.
     */
    override suspend fun getSettingItemsBySettingName(settingName: String): Flow<Settings> =
        local.getSettingItemsBySettingName(settingName).transform {
            // A stored row whose name differs from settingName counts as missing, so the else
            // branch emits a bare Settings with no items.
            val setting = it?.takeIf { it.name == settingName }
            val network: SettingNetwork? = setting?.let { SettingNetwork(it.id, it.name, it.value, it.activity, it.public, it.mediaLiveToken, it.having_options, it.npvr, it.allowChange, it.externalApp) }
            val elemList = mutableListOf<Item>()
            when {
                // The setting's own fields (its title and sections) come with its items.
                setting != null && network != null -> {
                    if (network.public && network.mediaLiveToken != null) {
                        // Emits once per list that getSettingsList produces. When that flow
                        // produces nothing, for example because the id or token is empty, nothing
                        // is emitted for this row. The setting's id is passed as the account id.
                        getSettingsList(network.id!!, network.mediaLiveToken!!.toString()).collect { settingsList ->

                            if (settingsList != null) {
                                settingsList.list?.forEach { element ->
                                    elemList.add(
                                        Item(
                                            element?.value,
                                            element?.name
                                        )
                                    )
                                }
                                // collect {} runs the write and waits for it to finish, so the
                                // emit below happens only after the value is stored against the
                                // list. The setting's id fills both the account and the setting
                                // argument.
                                setSetting(
                                    network.id!!,
                                    network.mediaLiveToken!!.toString(),
                                    network.id!!,
                                    network.value!!,
                                    settingsList.id.toString()
                                ).collect {}
                            }
                            emit(setting.copy(items = elemList))
                        }
                    } else {
                        // A non-public setting, or one without a token, is emitted with no items.
                        emit(setting.copy(items = elemList))
                    }

                }
                else -> emit(Settings(items = elemList))

            }

        }

    override suspend fun getSettingItemsBySettingNameOnlyRemote(settingName: String): Flow<Settings?> {
        return remote.getSettingItemsBySettingName(settingName)
    }

    // Only NPVR settings are kept for NPVR profiles, only non-NPVR settings otherwise. The stored
    // list is read again after each write, also when a refresh stored the same settings: only a
    // changed list is handled, or each refresh would start the next.
    override suspend fun getSettings(profile: Int, fetchAlways: Boolean, isNpvrProfile: Boolean) =
        local.getSettings(profile).distinctUntilChanged().flowFlatMapTransform {
            flowOf(it).transform {
                // True for a null list and for an empty one, so both take the remote path.
                if (it?.isEmpty() != false) {
                    if (fetchAlways) {
                        // firstOrNull() waits for one remote result and ends the remote flow; when
                        // the remote returns null or no settings, an empty list is emitted.
                        emit(fetchRemote().firstOrNull().orEmpty().filter { if (isNpvrProfile) it.npvr == true else it.npvr != true   })
                    } else {
                        // Each remote emission is passed on after filtering, so this flow follows
                        // the remote flow for as long as that flow runs.
                        emitAll(fetchRemote().map { it.filter { if (isNpvrProfile) it.npvr == true else it.npvr != true } })
                    }
                } else {
                    if (fetchAlways) {
                        // The refresh runs in its own IO scope so the stored list is emitted
                        // without waiting. Its updateSettings write makes local.getSettings emit
                        // again, and distinctUntilChanged above drops that emission when the list
                        // is unchanged.
                        CoroutineScope(IO).launch {
                            fetchRemote().first()
                        }
                        emit(it.filter { if (isNpvrProfile) it.npvr == true else it.npvr != true })
                    } else {
                        // This branch is taken even when local data exists, so the stored list is
                        // not emitted and only remote results are.
                        emitAll(fetchRemote().map { it.filter { if (isNpvrProfile) it.npvr == true else it.npvr != true }  })
                    }
                }

            }
        }

    // Loads the settings from remote, stores them locally and resolves the option lists of public settings
    private suspend fun fetchRemote(): Flow<List<Settings>> =
        remote.getSettingElements().transform {
            // Each remote emission starts a fresh result list, so settings from earlier emissions
            // are not carried over.
            val listElements = mutableListOf<Settings>()
            it?.let {
                // The raw remote list is stored before any option list is requested, so local
                // observers see it before the option lists resolve.
                updateSettings(it)
            }
            it?.forEach { network ->
                val elemList = mutableListOf<Item>()
                with(network) {
                    if (public && mediaLiveToken != null) {
                        // A setting is added once per list emitted here. A public setting whose
                        // list flow emits nothing is left out of the result.
                        getSettingsList(network.id!!, network.mediaLiveToken!!.toString()).collect { settingsList ->
                            if (settingsList != null) {
                                settingsList.list?.forEach { element ->
                                    elemList.add(
                                        Item(
                                            element?.value,
                                            element?.name
                                        )
                                    )
                                }
                                setSetting(
                                    network.id!!,
                                    network.mediaLiveToken!!.toString(),
                                    network.id!!,
                                    network.value!!,
                                    settingsList.id.toString()
                                ).collect {}
                            }

                            // hasList records whether an option list came back. A null list still
                            // adds the setting, with empty items.
                            listElements.add(
                                Settings(
                                    name = name,
                                    value = value,
                                    activity = activity,
                                    items = elemList,
                                    public = public,
                                    mediaLiveToken = mediaLiveToken,
                                    having_options = having_options,
                                    npvr = npvr,
                                    allowChange = allowChange,
                                    externalApp = externalApp,
                                    hasList = settingsList != null,
                                    sections = items.map { it.toDomain() },
                                    title = title,
                                    uri = uri
                                )
                            )
                        }
                    } else {
                        // Settings that are not public keep the default hasList.
                        listElements.add(
                            Settings(
                                name = name,
                                value = value,
                                activity = activity,
                                items = elemList,
                                public = public,
                                mediaLiveToken = mediaLiveToken,
                                having_options = having_options,
                                npvr = npvr,
                                allowChange = allowChange,
                                externalApp = externalApp,
                                sections = items.map { it.toDomain() },
                                title = title,
                                uri = uri
                            )
                        )
                    }
                }
            }
            // A null or empty remote result emits nothing, so callers using firstOrNull get null.
            if (listElements.isNotEmpty()) {
                emit(listElements)
            }

        }

    internal fun updateSettings(
        settings: List<SettingNetwork?>,
    ) {
        // Null entries are dropped before the list reaches the store.
        local.updateSettings(settings.filterNotNull())
    }

    /**
     * Returns the option list for the account and token. An empty account or token yields a flow
     * that completes without emitting.
     */
    override suspend fun getSettingsList(accountId: String, mediaLiveToken: String): Flow<SettingsList?> = when {
        // Nothing to request without account and token
        accountId.isEmpty() || mediaLiveToken.isEmpty() -> flowOf()
        else -> remote
            .getSettingsListId(accountId, mediaLiveToken)
            .flatMapConcat {
                // flatMapConcat resolves each lookup result in order, finishing one inner flow
                // before starting the next.
                when {
                    // No list yet: create it and load it
                    it?.id.isNullOrEmpty() -> remote.setSettingList(accountId, mediaLiveToken, accountId).flatMapConcat {
                        // The account id also serves as the third argument when the list is
                        // created.
                        secondResponse ->
                        when {
                            // A creation response that already carries its list is that list; one
                            // without an id produces nothing further.
                            secondResponse?.list != null -> flowOf(secondResponse)
                            secondResponse?.id.isNullOrEmpty() -> emptyFlow()
                            else -> remote.getSetting(accountId, mediaLiveToken, accountId, secondResponse!!.id!!)
                        }
                    }
                    else -> remote.getSetting(accountId, mediaLiveToken, accountId, it!!.id!!)
                }
            }
            .transform { settingsList ->
                emit(settingsList)
            }
    }

    override suspend fun setLocale(locale: String): Flow<Boolean?> {
        return remote.setLocale(locale)
    }

    /**
     * fetchRemote and getSettingItemsBySettingName call this after loading an option list, with
     * the setting's id as both the account and the setting id.
     */
    override suspend fun setSetting(accountId: String, mediaLiveToken: String, settingId: String, settingValue: String, listId: String): Flow<Unit?> {
        return remote.setSetting(accountId, mediaLiveToken, settingId, settingValue, listId)
    }

    override suspend fun setStopRecording(padding: Int): Flow<Boolean?> {
        return remote.setStopRecording(padding)
    }
}
