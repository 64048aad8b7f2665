/*
 * Converts Repeater to its ordinal for storage and back by a linear search over the constants;
 * null passes through in both directions.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter
import net.ralnetra.connector.messages.radio.RadioConfig

class RepeaterConverter : PropertyConverter<RadioConfig.Repeater, Int> {
    override fun convertToEntityProperty(value: Int?): RadioConfig.Repeater? {
        if (value == null) return null
        else {
            for(repeater in RadioConfig.Repeater.values())
                if (repeater.ordinal == value) return repeater
        }

        // Ordinals with no matching constant read back as OFF.
        return RadioConfig.Repeater.OFF
    }

    override fun convertToDatabaseValue(entity: RadioConfig.Repeater?): Int? {
        return entity?.ordinal
    }
}
