/*
 * The list of restrictions on the current program, passed to OnMKPProgramRestrictionListener.
 */
package com.mirovio.mkplayer.event.data

import com.mirovio.mkplayer.model.MKPProgramRestriction

data class MKPProgramRestrictionsEvent(val restrictions: List<MKPProgramRestriction>)
