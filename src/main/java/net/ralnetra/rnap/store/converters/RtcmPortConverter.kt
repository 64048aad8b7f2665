/*
 * Persists RTCMPort as its ordinal for ObjectBox, as used by NtripProfile.rtcmPort; null stays
 * null on both sides.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter
import net.ralnetra.connector.messages.rtcm.RTCMPort

class RtcmPortConverter : PropertyConverter<RTCMPort, Int> {
    override fun convertToEntityProperty(value: Int?): RTCMPort? {
        if (value == null) return null
        else {
            for(port in RTCMPort.values())
                if (port.ordinal == value) return port
        }

        // Unmatched ordinals fall back to IR, the same default NtripProfile uses.
        return RTCMPort.IR
    }

    override fun convertToDatabaseValue(entity: RTCMPort?): Int? {
        return entity?.ordinal
    }
}
