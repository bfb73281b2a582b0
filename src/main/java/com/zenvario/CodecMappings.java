/*
 * Maps codec identifier strings to short audio codec names. Three mp4a variants and aacl all map
 * to aac.
 */
package com.zenvario;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CodecMappings {

    // Codec identifiers mapped to short audio codec names
    public static final Map<String, String> CODEC_NAMES = MapsKt.mapOf(
            TuplesKt.to("mp4a.40.2", "aac"),
            TuplesKt.to("mp4a.40.5", "aac"),
            TuplesKt.to("mp4a.40.29", "aac"),

            TuplesKt.to("aacl", "aac"),
            TuplesKt.to("ac-3", "ac3"),
            TuplesKt.to("ec-3", "eac3")
    );

    /**
     * Returns the same map instance on every call, not a copy; unknown keys give null.
     */
    public static final Map<String, String> getCodecNames() {
        return CODEC_NAMES;
    }
}
