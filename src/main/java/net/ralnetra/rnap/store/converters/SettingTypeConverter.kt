/*
 * Stores SettingType as its ordinal for ObjectBox, so OFF, NTRIP_RADIO and REPEATER become 0, 1
 * and 2; null stays null.
 */
package net.ralnetra.rnap.store.converters

import io.objectbox.converter.PropertyConverter

class SettingTypeConverter : PropertyConverter<SettingType, Int> {
    override fun convertToEntityProperty(value: Int?): SettingType? {
        if (value == null) return null
        else {
            for(type in SettingType.values())
                if (type.ordinal == value) return type
        }

        // Other values read back as OFF.
        return SettingType.OFF
    }

    override fun convertToDatabaseValue(entity: SettingType?): Int? {
        return entity?.ordinal
    }
}
