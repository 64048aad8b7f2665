/*
 * ObjectBox entity for one NTRIP connection profile; every field has a default, and rtcmPort is
 * stored as an Int via RtcmPortConverter.
 */
package net.ralnetra.rnap.store.models

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import net.ralnetra.connector.messages.rtcm.RTCMPort
import net.ralnetra.rnap.store.converters.RtcmPortConverter

@Entity
data class NtripProfile(
    @Id(assignable = true) var id: Long = 0,

    var profileName: String = "",
    var ip:String = "",
    var port:String = "",
    var user:String = "",
    var pass:String = "",
    var gga: String = "",
    var mountPoint: String = "",
    @Convert(converter = RtcmPortConverter::class, dbType = Int::class)
    var rtcmPort: RTCMPort = RTCMPort.IR
)
