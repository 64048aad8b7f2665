/*
 * Checks the ids UTMZone.findIdByTitle returns for two zone titles, and the 0 it returns for UTM
 * 99N.
 */
package net.ralnetra.mapping

import net.ralnetra.mapping.sdk.UTMZone
import org.junit.Assert.assertEquals
import org.junit.Test

class UTMZoneTest {

    @Test
    fun findIdByTitleGivesTheEntryId() {
        assertEquals(39, UTMZone.findIdByTitle("UTM 39N"))
        assertEquals(99, UTMZone.findIdByTitle("UTM 39S"))
        assertEquals(0, UTMZone.findIdByTitle("UTM 99N"))
    }
}
