/*
 * Persists one ObjectBox entity that holds a position (latitude, longitude, height and an NMEA
 * string), a profile name, and radio settings such as channel, protocol, power, FEC and repeater.
 * Each enum setting is stored as an Int column through its converter class and read back as the
 * enum. Every constructor parameter has a default, so an instance can be built with no arguments.
 * The profile also links to one NtripProfile through a ToOne relation.
 */
package net.ralnetra.rnap.store.models

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import net.ralnetra.connector.messages.radio.RadioConfig.ChannelFrequency
import net.ralnetra.connector.messages.radio.RadioConfig.FEC
import net.ralnetra.connector.messages.radio.RadioConfig.PowerLevel
import net.ralnetra.connector.messages.radio.RadioConfig.Protocol
import net.ralnetra.connector.messages.radio.RadioConfig.Repeater
import net.ralnetra.rnap.store.converters.*

@Entity
data class SettingProfile (@Id var id: Long = 0,
                           var isExternal: Boolean = false,
                           var lat: Double = 0.0,
                           var lon: Double = 0.0,
                           var height: Double = 0.0,
                           var nmea: String = "",
                           var profileName: String = "",
                           @Convert(converter = SettingTypeConverter::class, dbType = Int::class)
                           var settingType: SettingType = SettingType.OFF,
                           @Convert(converter = ChannelFrequencyConverter::class, dbType = Int::class)
                           var channelFrequencyTx: ChannelFrequency = ChannelFrequency.CH_1,
                           @Convert(converter = ChannelFrequencyConverter::class, dbType = Int::class)
                           var channelFrequencyRx: ChannelFrequency = ChannelFrequency.CH_1,
                           var customFreqTx : String = "",
                           var customFreqRx : String = "",
                           @Convert(converter = ProtocolConverter::class, dbType = Int::class)
                           var protocol: Protocol = Protocol.TRIMTALK,
                           @Convert(converter = PowerLevelConverter::class, dbType = Int::class)
                           var powerLevel: PowerLevel = PowerLevel.High,
                           @Convert(converter = FecConverter::class, dbType = Int::class)
                           var fec: FEC = FEC.OFF,
                           @Convert(converter = RepeaterConverter::class, dbType = Int::class)
                           var repeater: Repeater = Repeater.OFF)
{
    // The relation is built from this instance and the generated SettingProfile_ relation info. It
    // is declared in the class body, not the constructor, so data-class equals, hashCode and
    // toString ignore it. copy() runs this initializer again, which gives the copy a new, empty
    // ToOne rather than the original's link.
    @JvmField
    var ntripProfile: ToOne<NtripProfile> = ToOne(this, SettingProfile_.ntripProfile)

    /** Set by SettingProfileCursor; ToOne reaches the store through it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
