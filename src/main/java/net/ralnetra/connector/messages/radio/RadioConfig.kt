/*
 * Groups the radio settings as enums, each pairing constants with the text or numbers that setting
 * takes, plus a findItem lookup that maps a raw string back to a constant. Each lookup scans
 * values() in declaration order and returns the first match. All lookups except ChannelFrequency's
 * return null when nothing matches; ChannelFrequency falls back to CUSTOM.
 */
package net.ralnetra.connector.messages.radio

class RadioConfig {
    enum class PowerLevel(
        val value:String) {
        Low("L"),High("H");
        companion object{
            /**
             * The match is exact and case-sensitive, so "L" gives Low but "l" gives null.
             */
            fun findItem(value: String): PowerLevel? {
                PowerLevel.values().forEach {
                    if (it.value==value) {
                        return it
                    }
                }
                return null
            }
        }
    }

    enum class Baudrate(
        val value:Int,
        val title:String) {
        BD_4800(4800,"4800"),
        BD_9600(9600,"9600"),
        BD_19200(19200,"19200");
        companion object {
            /**
             * Matches the title text, not the Int value, so "9600" gives BD_9600 but "9600 " with
             * a trailing space gives null.
             */
            fun findItem(value: String): Baudrate? {
                Baudrate.values().forEach {
                    if (it.title==value) {
                        return it
                    }
                }
                return null
            }
        }
    }

    enum class FEC(
        val value: String
    ) {
        ON("ON"),
        OFF("OFF");

        companion object {
            /**
             * Case-sensitive, so only the exact strings "ON" and "OFF" match.
             */
            fun findItem(value: String): FEC? {
                FEC.values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }

    enum class ChannelFrequency(
        val number:Int,
        val frequency:String,
        val title:String
    ){
        CH_1(1,"434.81250","CH 1(434.81250)"),
        CH_2(2,"434.82500","CH 2(434.82500)"),
        CH_3(3,"434.83750","CH 3(434.83750)"),
        CH_4(4,"434.85000","CH 4(434.85000)"),
        CH_5(5,"434.86250","CH 5(434.86250)"),
        CH_6(6,"434.87500","CH 6(434.87500)"),
        CH_7(7,"434.81875","CH 7(434.81875)"),
        CH_8(8,"434.84375","CH 8(434.84375)"),
        CH_9(9,"434.86875","CH 9(434.86875)"),
        CH_10(10,"434.91875","CH 10(434.91875)"),
        CH_11(11,"444.00000","CH 11(444.00000)"),
        CH_12(12,"463.00000","CH 12(463.00000)"),
        CH_13(13,"444.12500","CH 13(444.12500)"),
        CH_14(14,"463.12500","CH 14(463.12500)"),
        CH_15(15,"443.00000","CH 15(443.00000)"),
        CH_16(16,"467.12500","CH 16(467.12500)"),
        /**
         * CUSTOM stores the literal "CUSTOM" as its frequency, so findItem("CUSTOM") reaches it by
         * an ordinary match.
         */
        CUSTOM (17,"CUSTOM","CUSTOM");

        companion object {
            /**
             * Never returns null: any string that isn't exactly a table frequency falls back to
             * CUSTOM, such as "434.8125" without the trailing zero.
             */
            fun findItem(value: String): ChannelFrequency {
                ChannelFrequency.values().forEach {
                    if (it.frequency == value) {
                        return it
                    }
                }
                return CUSTOM
            }
        }
    }

    enum class Channel(
        val number:Int,
        val title:String) {
        CH_1(1,"CH 1"),
        CH_2(2,"CH 2"),
        CH_3(3,"CH 3"),
        CH_4(4,"CH 4"),
        CH_5(5,"CH 5"),
        CH_6(6,"CH 6"),
        CH_7(7,"CH 7");
        companion object{
            /**
             * Parses the input to Int and compares numbers, so "3" gives CH_3. A non-numeric
             * string becomes null, which matches no constant, and "8" also gives null.
             */
            fun findItem(value: String): Channel? {
                Channel.values().forEach {
                    if (it.number==value.toIntOrNull()) {
                        return it
                    }
                }
                return null
            }
        }
    }

    /**
     * Each baudrate here equals one of the Baudrate values, 9600 or 19200.
     */
    enum class Protocol(
        val title:String,
        val baudrate:Int){
        TRIMMK3("TRIMMARK 3",19200),
        TRIMTALK("TRIMTALK",9600),
        SOUTH("SOUTH",19200),
        TRANSEOT("Trans EOT",9600),
        SATEL("SATEL",19200),
        HITARGET("HiTARGET",19200);
        companion object {
            /**
             * Matches the constant's name, not its title, so "TRIMMK3" is found but "TRIMMARK 3"
             * gives null.
             */
            fun findItem(value: String): Protocol? {
                Protocol.values().forEach {
                    if (it.name ==value ) {
                        return it
                    }
                }
                return null
            }
        }
    }

    enum class Repeater(
        val value: String
    ) {
        ON("ON"),
        OFF("OFF");

        companion object {
            fun findItem(value: String): Repeater? {
                Repeater.values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
