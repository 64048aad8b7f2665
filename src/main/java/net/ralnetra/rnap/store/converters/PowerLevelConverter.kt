/*
 * Persists PowerLevel as its ordinal through ObjectBox; reading scans the constants for a matching
 * ordinal, and null passes through unchanged.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter
import net.ralnetra.connector.messages.radio.RadioConfig

class PowerLevelConverter : PropertyConverter<RadioConfig.PowerLevel, Int> {
    override fun convertToEntityProperty(value: Int?): RadioConfig.PowerLevel? {
        if (value == null) return null
        else {
            for(plevel in RadioConfig.PowerLevel.values())
                if (plevel.ordinal == value) return plevel
        }

        // An ordinal outside the constants' range reads back as High.
        return RadioConfig.PowerLevel.High
    }

    override fun convertToDatabaseValue(entity: RadioConfig.PowerLevel?): Int? {
        return entity?.ordinal
    }
}
