/*
 * Value object pairing an address with a position as a Destination. Either field may be null.
 * Equality, hashing and toString all use both fields.
 */
package com.fenlerix.coyote.services.destination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;

public class DefaultDestination implements Destination {
    private final Address mAddress;
    private final Position mPosition;

    public DefaultDestination(Address address, Position position) {
        this.mAddress = address;
        this.mPosition = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass is never equal to a
        // DefaultDestination.
        if (o == null || getClass() != o.getClass()) return false;

        DefaultDestination that = (DefaultDestination) o;

        // Null-safe comparison: two null addresses count as equal, while a null and a non-null
        // address do not.
        if (mAddress != null ? !mAddress.equals(that.mAddress) : that.mAddress != null)
            return false;
        return !(mPosition != null ? !mPosition.equals(that.mPosition) : that.mPosition != null);
    }

    @Override
    public int hashCode() {
        int result = mAddress != null ? mAddress.hashCode() : 0;
        // Standard 31-multiplier combination where a null field contributes 0. Two destinations
        // with both fields null hash to 0, which stays consistent with equals.
        result = 31 * result + (mPosition != null ? mPosition.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DefaultDestination{" +
                "mAddress=" + mAddress +
                ", mPosition=" + mPosition +
                '}';
    }

    @Override
    public Address getAddress() {
        return mAddress;
    }

    @Override
    public Position getPosition() {
        return mPosition;
    }
}
