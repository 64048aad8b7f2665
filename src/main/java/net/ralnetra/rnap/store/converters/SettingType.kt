/*
 * Lists setting kinds with display titles; SettingTypeConverter stores each by ordinal.
 */
package net.ralnetra.rnap.store.converters

enum class SettingType(val title: String) {
    OFF(""),
    NTRIP_RADIO("NTRIP->Radio"),
    REPEATER("Radio->Radio"),

}
