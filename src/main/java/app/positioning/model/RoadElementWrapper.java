/*
 * Adapts a road element to the tunnel info interface and also exposes its speed limit. Each
 * accessor catches any exception, logs a trace and returns a fallback: -1 for the speed limit,
 * "N/A" for the identifier and false for the tunnel check, so failures inside the road element do
 * not reach callers.
 */
package app.positioning.model;

import com.here.android.mpa.common.RoadElement;

import app.tunnel.TunnelInfo;

import log.LogDelegate;

/**
 * This component present a wrapper around the data model of a RoadElement.
 */
public final class RoadElementWrapper implements TunnelInfo {

    private RoadElement roadElement;

    public RoadElementWrapper(RoadElement roadElement) {
        this.roadElement = roadElement;
    }

    public final float getSpeedLimit4() {
        try {
            return roadElement.getSpeedLimit();
        } catch (Exception e) {
            LogDelegate.INSTANCE.trace("Exception while accessing getSpeedLimit() : "+e);
            return -1.f;
        }
    }

    @Override
    public final String getIdentifier() {
        try {
            return roadElement.getIdentifier().toString();
        } catch (Exception e) {
            LogDelegate.INSTANCE.trace("Exception while accessing getIdentifier");
        }
        return "N/A";
    }

    @Override
    public final boolean isTunnel() {
        try {
            // A road counts as a tunnel only when its attribute set holds TUNNEL.
            return roadElement.getAttributes().contains(RoadElement.Attribute.TUNNEL);
        } catch (Exception e) {
            LogDelegate.INSTANCE.trace("Exception while accessing getAttributes() : "+e);
            return false;
        }
    }
}
