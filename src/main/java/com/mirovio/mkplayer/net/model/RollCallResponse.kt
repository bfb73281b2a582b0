package com.mirovio.mkplayer.net.model

/**
 * The roll call's answer: where the program's manifest is, on which CDNs, its times and rights,
 * and the beacon interval in seconds.
 */
data class RollCallResponse(
    val manifest_uri: String? = null,
    val cdns: Cdns? = null,
    val live: Boolean? = null,
    val live_event: Boolean? = null,
    val program_start_time: String? = null,
    val program_end_time: String? = null,
    val platform: String? = null,
    val personal_info: String? = null,
    val package_type: String? = null,
    val program_entitlements: ProgramEntitlements? = null,
    val asid_init_token: String? = null,
    val analytics_publish_percent: Int? = null,
    val beacon_interval: Int = 0,
    val message: String? = null
)
