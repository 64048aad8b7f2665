/*
 * Persists Protocol as its ordinal for ObjectBox; null maps to null, and stored values depend on
 * the declaration order of Protocol constants.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter
import net.ralnetra.connector.messages.radio.RadioConfig

class ProtocolConverter : PropertyConverter<RadioConfig.Protocol, Int> {
    override fun convertToEntityProperty(value: Int?): RadioConfig.Protocol? {
        if (value == null) return null
        else {
            for (pr in RadioConfig.Protocol.values())
                if (pr.ordinal == value) return pr
        }

        // Any other ordinal falls back to TRIMTALK.
        return RadioConfig.Protocol.TRIMTALK
    }

    override fun convertToDatabaseValue(entity: RadioConfig.Protocol?): Int? {
        return entity?.ordinal
    }
}
