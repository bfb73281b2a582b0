/*
 * Parses raw VAST XML into a VastDocument holding the root version, the Error child's text and one
 * parsed ad per Ad child.
 */
package com.bitmovin.vastclient.client

import com.bitmovin.vastclient.internal.deficiency.Error
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok
import com.bitmovin.vastclient.internal.util.Result
import com.bitmovin.vastclient.xml.XmlParser

class XmlVastParser(
    private val xmlParser: XmlParser = XmlParser.create()
) : VastParser {
    override suspend fun parse(raw: String): Result<VastDocument, Error.ParseError> = try {
        val root = xmlParser.parse(raw)
        // The version must be numeric, e.g. "4.1" gives 4.1; any exception from here on becomes a
        // ParseError with its message.
        val version = root.attr("version").toDouble()
        val error = root.child("Error")?.text
        val ads = root.children("Ad").map(::parseAd)
        Ok(VastDocument(version, ads, error))
    } catch (t: Throwable) {
        Err(Error.ParseError(t.message ?: "Unknown error"))
    }
}
