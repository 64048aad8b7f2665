/*
 * Maps ChannelFrequency to and from its stored Int for ObjectBox, keyed by each constant's number
 * field rather than its ordinal; null stays null both ways.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter
import net.ralnetra.connector.messages.radio.RadioConfig

class ChannelFrequencyConverter : PropertyConverter<RadioConfig.ChannelFrequency, Int> {
    override fun convertToEntityProperty(value: Int?): RadioConfig.ChannelFrequency? {
        if (value == null) return null
        else {
            for(frequency in RadioConfig.ChannelFrequency.values())
                if (frequency.number == value) return frequency
        }

        // An Int matching no constant's number reads back as CH_1.
        return RadioConfig.ChannelFrequency.CH_1
    }

    override fun convertToDatabaseValue(entity: RadioConfig.ChannelFrequency?): Int? {
        return entity?.number
    }
}
