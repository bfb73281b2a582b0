/*
 * Exposes Kotlin's UTF-8 Charset as a Java static constant.
 */
package com.zenvario;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class CharsetConstants {
    public static final Charset UTF_8 = Charsets.UTF_8;
}
