/*
 * Wraps a native truck-restrictions record and exposes its distance, road element and restriction
 * list through native accessors. A converter installed once through the static a(factory,
 * converter) turns instances into the public TruckRestrictionsInfo type, both for single values
 * and for whole lists in create. Equality and hashing are built from the restriction list and road
 * element read from native code, and finalize releases the native side.
 */
package com.nokia.maps;

import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.guidance.TruckRestrictionsInfo;
import com.here.android.mpa.routing.TruckRestriction;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.ArrayList;
import java.util.List;

@HybridPlus
public class TruckRestrictionsInfoImpl extends BaseNativeObject {

    /**
     * Shared by all instances and set only through a(factory, converter); the static a(impl)
     * dereferences it, so it must be installed before any non-null conversion.
     */
    private static u0_2<TruckRestrictionsInfo, TruckRestrictionsInfoImpl> c;

    static
    {
        t2_2.a(TruckRestrictionsInfo.class);
    }

    @HybridPlusNative
    private TruckRestrictionsInfoImpl(long nativeptr) {
        this.nativeptr = nativeptr;
    }

    public static void a(
            m_2<TruckRestrictionsInfo, TruckRestrictionsInfoImpl> factory,
            u0_2<TruckRestrictionsInfo, TruckRestrictionsInfoImpl> converter) {
        // Replaces any earlier converter, so every later conversion in this class uses the newest
        // one.
        TruckRestrictionsInfoImpl.c = converter;
    }

    public static List<TruckRestrictionsInfo> create(
            List<TruckRestrictionsInfoImpl> impl) {
        List<TruckRestrictionsInfo> retVal = new ArrayList<TruckRestrictionsInfo>();
        for (TruckRestrictionsInfoImpl truckRestrictionsInfoImpl : impl) {
            // A null entry, or one the converter maps to null, is dropped by the check below, so
            // the result can be shorter than the input; an empty input gives an empty list.
            TruckRestrictionsInfo truckRestrictionsInfo = TruckRestrictionsInfoImpl.a(truckRestrictionsInfoImpl);

            if (truckRestrictionsInfo != null)
                retVal.add(truckRestrictionsInfo);
        }
        return retVal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals this one.
        if (o == null || TruckRestrictionsInfoImpl.class != o.getClass()) return false;

        TruckRestrictionsInfoImpl that = (TruckRestrictionsInfoImpl) o;

        // Both lists are fetched fresh from native code on each call; distance takes no part in
        // equality.
        if (!getTruckRestrictionsNative().equals(that.getTruckRestrictionsNative())) return false;
        RoadElementImpl roadElement = getRoadElementNative();
        RoadElementImpl thatRoadElement = that.getRoadElementNative();
        // A null road element equals only another null road element.
        return roadElement != null ? roadElement.equals(thatRoadElement) : thatRoadElement == null;

    }

    @Override
    public int hashCode() {
        RoadElementImpl roadElement = getRoadElementNative();
        int result = getTruckRestrictionsNative().hashCode();
        // Mirrors equals: restriction list, then road element with null counting as 0; e.g. a list
        // hash of 5 and a null element give 31*5+0 = 155.
        result = 31 * result + (roadElement != null ? roadElement.hashCode() : 0);
        return result;
    }

    public static TruckRestrictionsInfo a(TruckRestrictionsInfoImpl impl) {
        // Null in gives null out; anything else goes through the installed converter.
        return impl != null ? c.a(impl) : null;
    }

    private native void destroyNative();

    private native int getDistanceNative();

    private native RoadElementImpl getRoadElementNative();

    private native List<TruckRestrictionImpl> getTruckRestrictionsNative();

    @Override
    protected void finalize() {
        // Frees the native side when the garbage collector finalizes this object.
        destroyNative();
    }

    public int n() {
        return getDistanceNative();
    }

    public RoadElement o() {
        // Converts the native road element into the public RoadElement type.
        return RoadElementImpl.a(getRoadElementNative());
    }

    public List<TruckRestriction> p() {
        // Each native restriction is converted to the public type by TruckRestrictionImpl.create.
        return TruckRestrictionImpl.create(getTruckRestrictionsNative());
    }
}
