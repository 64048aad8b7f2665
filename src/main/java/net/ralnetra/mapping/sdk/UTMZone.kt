/*
 * Maps coordinate systems, each identified by a wkid code, to table entries and back, covering WGS
 * 84, northern and southern UTM zones 1 to 60, and a few non-UTM entries with negative zone and id
 * values. Each entry carries four keys, and the companion lookups translate between them with a
 * linear scan over values(). A lookup with no match falls back to the WGS84 entry rather than
 * failing. The longitude-based functions derive a table id arithmetically, and findWKIDByUTM then
 * resolves that id to a wkid.
 */
package net.ralnetra.mapping.sdk

import kotlin.math.floor

/**
 * Northern and southern rows share zone numbers, so only id and wkid single out a row; id runs
 * 1..60 in the north and 61..120 in the south, and the non-UTM rows use 0 or negative ids.
 */
enum class UTMZone(val wkid: Int, val title: String, val zone: Int, val id: Int) {
    WGS84(4326, "WGS 84", 0, 0),
    LOCAL(-1, "LOCAL", -1, -1),
    UTM01(32601, "UTM 1N", 1, 1),
    UTM02(32602, "UTM 2N", 2, 2),
    UTM03(32603, "UTM 3N", 3, 3),
    UTM04(32604, "UTM 4N", 4, 4),
    UTM05(32605, "UTM 5N", 5, 5),
    UTM06(32606, "UTM 6N", 6, 6),
    UTM07(32607, "UTM 7N", 7, 7),
    UTM08(32608, "UTM 8N", 8, 8),
    UTM09(32609, "UTM 9N", 9, 9),
    UTM10(32610, "UTM 10N", 10, 10),
    UTM11(32611, "UTM 11N", 11, 11),
    UTM12(32612, "UTM 12N", 12, 12),
    UTM13(32613, "UTM 13N", 13, 13),
    UTM14(32614, "UTM 14N", 14, 14),
    UTM15(32615, "UTM 15N", 15, 15),
    UTM16(32616, "UTM 16N", 16, 16),
    UTM17(32617, "UTM 17N", 17, 17),
    UTM18(32618, "UTM 18N", 18, 18),
    UTM19(32619, "UTM 19N", 19, 19),
    UTM20(32620, "UTM 20N", 20, 20),
    UTM21(32621, "UTM 21N", 21, 21),
    UTM22(32622, "UTM 22N", 22, 22),
    UTM23(32623, "UTM 23N", 23, 23),
    UTM24(32624, "UTM 24N", 24, 24),
    UTM25(32625, "UTM 25N", 25, 25),
    UTM26(32626, "UTM 26N", 26, 26),
    UTM27(32627, "UTM 27N", 27, 27),
    UTM28(32628, "UTM 28N", 28, 28),
    UTM29(32629, "UTM 29N", 29, 29),
    UTM30(32630, "UTM 30N", 30, 30),
    UTM31(32631, "UTM 31N", 31, 31),
    UTM32(32632, "UTM 32N", 32, 32),
    UTM33(32633, "UTM 33N", 33, 33),
    UTM34(32634, "UTM 34N", 34, 34),
    UTM35(32635, "UTM 35N", 35, 35),
    UTM36(32636, "UTM 36N", 36, 36),
    UTM37(32637, "UTM 37N", 37, 37),
    UTM38(32638, "UTM 38N", 38, 38),
    UTM39(32639, "UTM 39N", 39, 39),
    UTM40(32640, "UTM 40N", 40, 40),
    UTM41(32641, "UTM 41N", 41, 41),
    UTM42(32642, "UTM 42N", 42, 42),
    UTM43(32643, "UTM 43N", 43, 43),
    UTM44(32644, "UTM 44N", 44, 44),
    UTM45(32645, "UTM 45N", 45, 45),
    UTM46(32646, "UTM 46N", 46, 46),
    UTM47(32647, "UTM 47N", 47, 47),
    UTM48(32648, "UTM 48N", 48, 48),
    UTM49(32649, "UTM 49N", 49, 49),
    UTM50(32650, "UTM 50N", 50, 50),
    UTM51(32651, "UTM 51N", 51, 51),
    UTM52(32652, "UTM 52N", 52, 52),
    UTM53(32653, "UTM 53N", 53, 53),
    UTM54(32654, "UTM 54N", 54, 54),
    UTM55(32655, "UTM 55N", 55, 55),
    UTM56(32656, "UTM 56N", 56, 56),
    UTM57(32657, "UTM 57N", 57, 57),
    UTM58(32658, "UTM 58N", 58, 58),
    UTM59(32659, "UTM 59N", 59, 59),
    UTM60(32660, "UTM 60N", 60, 60),
    /**
     * Southern rows start here, with id = zone + 60 and wkid = 32700 + zone, so UTM 7S has id 67
     * and wkid 32707.
     */
    UTM61(32701, "UTM 1S", 1, 61),
    UTM62(32702, "UTM 2S", 2, 62),
    UTM63(32703, "UTM 3S", 3, 63),
    UTM64(32704, "UTM 4S", 4, 64),
    UTM65(32705, "UTM 5S", 5, 65),
    UTM66(32706, "UTM 6S", 6, 66),
    UTM67(32707, "UTM 7S", 7, 67),
    UTM68(32708, "UTM 8S", 8, 68),
    UTM69(32709, "UTM 9S", 9, 69),
    UTM70(32710, "UTM 10S", 10, 70),
    UTM71(32711, "UTM 11S", 11, 71),
    UTM72(32712, "UTM 12S", 12, 72),
    UTM73(32713, "UTM 13S", 13, 73),
    UTM74(32714, "UTM 14S", 14, 74),
    UTM75(32715, "UTM 15S", 15, 75),
    UTM76(32716, "UTM 16S", 16, 76),
    UTM77(32717, "UTM 17S", 17, 77),
    UTM78(32718, "UTM 18S", 18, 78),
    UTM79(32719, "UTM 19S", 19, 79),
    UTM80(32720, "UTM 20S", 20, 80),
    UTM81(32721, "UTM 21S", 21, 81),
    UTM82(32722, "UTM 22S", 22, 82),
    UTM83(32723, "UTM 23S", 23, 83),
    UTM84(32724, "UTM 24S", 24, 84),
    UTM85(32725, "UTM 25S", 25, 85),
    UTM86(32726, "UTM 26S", 26, 86),
    UTM87(32727, "UTM 27S", 27, 87),
    UTM88(32728, "UTM 28S", 28, 88),
    UTM89(32729, "UTM 29S", 29, 89),
    UTM90(32730, "UTM 30S", 30, 90),
    UTM91(32731, "UTM 31S", 31, 91),
    UTM92(32732, "UTM 32S", 32, 92),
    UTM93(32733, "UTM 33S", 33, 93),
    UTM94(32734, "UTM 34S", 34, 94),
    UTM95(32735, "UTM 35S", 35, 95),
    UTM96(32736, "UTM 36S", 36, 96),
    UTM97(32737, "UTM 37S", 37, 97),
    UTM98(32738, "UTM 38S", 38, 98),
    UTM99(32739, "UTM 39S", 39, 99),
    UTM100(32740, "UTM 40S", 40, 100),
    UTM101(32741, "UTM 41S", 41, 101),
    UTM102(32742, "UTM 42S", 42, 102),
    UTM103(32743, "UTM 43S", 43, 103),
    UTM104(32744, "UTM 44S", 44, 104),
    UTM105(32745, "UTM 45S", 45, 105),
    UTM106(32746, "UTM 46S", 46, 106),
    UTM107(32747, "UTM 47S", 47, 107),
    UTM108(32748, "UTM 48S", 48, 108),
    UTM109(32749, "UTM 49S", 49, 109),
    UTM110(32750, "UTM 50S", 50, 110),
    UTM111(32751, "UTM 51S", 51, 111),
    UTM112(32752, "UTM 52S", 52, 112),
    UTM113(32753, "UTM 53S", 53, 113),
    UTM114(32754, "UTM 54S", 54, 114),
    UTM115(32755, "UTM 55S", 55, 115),
    UTM116(32756, "UTM 56S", 56, 116),
    UTM117(32757, "UTM 57S", 57, 117),
    UTM118(32758, "UTM 58S", 58, 118),
    UTM119(32759, "UTM 59S", 59, 119),
    UTM120(32760, "UTM 60S", 60, 120),
    UTM(-2, "UTM", -2, -2),
    WEB_MERCATOR(3857, "Web Mercator", -3, -3),
    ;

    companion object {
        /**
         * The first entry with a matching wkid wins; 32633 gives 33 and -1 gives LOCAL's id -1. An
         * unknown wkid returns 0, the same as 4326, so callers cannot tell the two apart.
         */
        fun findIdByWKId(wkid: Int): Int {
            val zone = values().find { it.wkid == wkid }
            return zone?.id ?: WGS84.id
        }

        @JvmStatic
        fun findZoneByUtmWKId(wkid: Int): Int {
            val zone = values().find { it.wkid == wkid }
            return zone?.zone ?: WGS84.zone
        }


        /**
         * Turns a table id into its zone number, so 92 gives 32 and an unknown id gives 0.
         */
        fun findZoneById(id: Int): Int {
            val zone = values().find { it.id == id }
            return zone?.zone ?: WGS84.zone
        }

        // Zone ids 31..90 cover the northern hemisphere, 91 and up the southern one
        fun findIdByUTM(lat: Double, lon: Double): Int {
            // floor rounds western longitudes down. For example, lon -3 gives floor(-0.5) = -1 and
            // id 30, where truncation would give 0 and id 31. For lon in [-180, 180) the northern
            // ids span 1..60.
            val zoneNumber = floor((lon / 6)).toInt()
            var zoneId = 31 + zoneNumber
            // Latitude exactly 0 counts as northern; any negative latitude adds 60 to the id.
            if (lat < 0)
                zoneId = 91 + zoneNumber

            return zoneId
        }
        /**
         * Uses the same id arithmetic as findIdByUTM, then looks the id up. For example, lat -5,
         * lon 10 gives floor(1.67) = 1, id 92 and wkid 32732. An id with no entry, from a
         * longitude outside the range, returns 4326.
         */
        fun findWKIDByUTM(lat: Double, lon: Double): Int {
            val zoneNumber = floor((lon / 6)).toInt()
            var zoneId = 31 + zoneNumber
            if (lat < 0)
                zoneId = 91 + zoneNumber
            val zone = values().find { it.id == zoneId }
            return zone?.wkid ?: WGS84.wkid
        }

        /**
         * Returns the same table id as findIdByUTM, not the bare zone number. A southern point at
         * lon 10 yields 92, and findZoneById(92) turns that into 32.
         */
        fun findZoneByUTM(lat: Double, lon: Double): Int {
            val zoneNumber = floor(lon / 6).toInt()
            var zoneId = 31 + zoneNumber
            if (lat < 0)
                zoneId = 91 + zoneNumber

            return zoneId

        }

        /**
         * Matching is exact and case-sensitive: "UTM 33N" gives 33, while "utm 33n" or "UTM33N"
         * falls back to 0.
         */
        @JvmStatic
        fun findIdByTitle(title: String): Int {
            val zone = values().find { it.title == title }
            return zone?.id ?: WGS84.id
        }
    }
}
