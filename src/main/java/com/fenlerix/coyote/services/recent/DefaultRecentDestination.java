/*
 * Holds a Destination with its unique id and an integer recent order, all set only in the
 * constructor. equals and hashCode compare all three fields and accept a null destination or id.
 */
package com.fenlerix.coyote.services.recent;

import com.fenlerix.coyote.services.destination.Destination;

public class DefaultRecentDestination implements RecentDestination {

    private Destination mDestination;
    private String mUniqueId;
    private int mRecentOrder;

    public DefaultRecentDestination(Destination destination, String uniqueId, int recentOrder) {
        mRecentOrder = recentOrder;
        mDestination = destination;
        mUniqueId = uniqueId;
    }

    /**
     * @return the destination's unique id
     */
    @Override
    public String getUniqueId() {
        return mUniqueId;
    }

    @Override
    public Destination getDestination() {
        return mDestination;
    }

    @Override
    public int getRecentOrder() {
        return mRecentOrder;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance never equals a
        // DefaultRecentDestination, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DefaultRecentDestination that = (DefaultRecentDestination) obj;

        // The cheap int comparison runs first, so objects with different orders return false
        // before any Destination.equals call.
        if (mRecentOrder != that.mRecentOrder) {
            return false;
        }
        // Two null destinations count as equal; a null destination against a non-null one does
        // not.
        if (mDestination != null ? !mDestination.equals(that.mDestination) : that.mDestination != null) {
            return false;
        }
        return mUniqueId != null ? mUniqueId.equals(that.mUniqueId) : that.mUniqueId == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, using the usual multiplier of 31. Null
        // fields contribute 0, so equal objects always get equal hashes.
        int result = mDestination != null ? mDestination.hashCode() : 0;
        result = 31 * result + (mUniqueId != null ? mUniqueId.hashCode() : 0);
        result = 31 * result + mRecentOrder;
        return result;
    }

    @Override
    public String toString() {
        return "DefaultRecentDestination{" +
                "mDestination=" + mDestination +
                ", mUniqueId='" + mUniqueId + '\'' +
                ", mRecentOrder=" + mRecentOrder +
                '}';
    }
}
