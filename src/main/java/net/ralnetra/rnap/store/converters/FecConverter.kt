/*
 * Maps FEC to and from its ordinal for ObjectBox; null stays null, so reordering FEC constants
 * changes how stored rows read back.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter
import net.ralnetra.connector.messages.radio.RadioConfig

class FecConverter : PropertyConverter<RadioConfig.FEC, Int> {
    override fun convertToEntityProperty(value: Int?): RadioConfig.FEC? {
        if (value == null) return null
        else {
            for(fec in RadioConfig.FEC.values())
                if (fec.ordinal == value) return fec
        }

        // Unknown ordinals read back as OFF.
        return RadioConfig.FEC.OFF
    }

    override fun convertToDatabaseValue(entity: RadioConfig.FEC?): Int? {
        return entity?.ordinal
    }
}
