/*
 * Stores and fetches NtripProfile entities by id through an ObjectBox box.
 */
package net.ralnetra.rnap.store.boxes

import io.objectbox.Box
import io.objectbox.BoxStore
import net.ralnetra.rnap.store.models.NtripProfile

class NtripBox(boxStore: BoxStore){
    private val box: Box<NtripProfile> = boxStore.boxFor(NtripProfile::class.java)

    fun addNtripProfile(ntripProfile: NtripProfile): Boolean {
        // put returns the stored id, so a positive id counts as success.
        return box.put(ntripProfile) > 0
    }

    fun getNtripProfile(profileId: Long): NtripProfile? {
        return box[profileId]
    }

}
