/*
 * Stores at most one itinerary destination as a serialized string in the user's currentDestination
 * setting. Saving serializes the destination and overwrites the setting. Loading deserializes only
 * non-empty text. Clearing writes an empty string, which loading then reports as no destination.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary

import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.coyote.services.destination.Destination

class SettingsResumableItineraryRepository(private val mUserSettingsRepository: UserSettingsRepository,
                                           private val mDestinationSerializer: DestinationSerializer) : ResumableItineraryRepository {

    override fun saveDestination(destination: Destination) {
        val setting = mUserSettingsRepository.settings.currentDestination
        val serializedDestination = mDestinationSerializer.serialize(destination)
        // Overwrites any earlier value, so only the latest saved destination remains.
        setting.set(serializedDestination)
    }

    override fun loadDestination(): Destination? {
        // Reading leaves the stored value in place; the controller clears it once the question is
        // answered.
        val setting = mUserSettingsRepository.settings.currentDestination
        // A missing value is treated as an empty one, so both give null without calling the
        // serializer.
        val serializedDestination = setting.get() ?: ""
        return if (serializedDestination.isEmpty()) null else mDestinationSerializer.deserialize(serializedDestination)
    }
    override fun clearDestination() {
        mUserSettingsRepository.settings.currentDestination.set("")
    }
}
