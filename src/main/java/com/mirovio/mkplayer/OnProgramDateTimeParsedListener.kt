package com.mirovio.mkplayer

/**
 * Told what the manifest parser finds in the manifests of the current source.
 */
interface OnProgramDateTimeParsedListener {
    /** [time]: the program start from the first program date time, in seconds; null if none. */
    fun onProgramDateTimeParsed(time: Long?)
    fun onSegmentDurationParsed(duration: String)
    fun onVsppSessionIdParsed(sessionId: String)
    fun onVariantManifestParsed(hasPrerollAd: Boolean)
    fun onAudioCodecsParsed(codecs: List<String>)
    fun onMasterManifestResponse(responseBody: String)
}
