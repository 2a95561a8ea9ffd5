package com.here.android.mpa.common;

import java.util.EnumSet;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.RoadElement (not served by any
 * registry); written from the app's calls. A piece of road. This engine holds no road network, so
 * no position or route ever lies on one: the getters that hand out road elements return null.
 */
public class RoadElement {
    public enum Attribute { TOLLROAD, FERRY, CAR_SHUTTLE_TRAIN, CARPOOL, TUNNEL }

    public enum FormOfWay { UNDEFINED, MOTORWAY }

    private final String identifier;
    private final float speedLimit;
    private final FormOfWay formOfWay;
    private final EnumSet<Attribute> attributes;

    RoadElement(String identifier, float speedLimit, FormOfWay formOfWay, EnumSet<Attribute> attributes) {
        this.identifier = identifier;
        this.speedLimit = speedLimit;
        this.formOfWay = formOfWay;
        this.attributes = attributes;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** In metres per second; 0 when unknown. */
    public float getSpeedLimit() {
        return speedLimit;
    }

    public FormOfWay getFormOfWay() {
        return formOfWay;
    }

    public EnumSet<Attribute> getAttributes() {
        return EnumSet.copyOf(attributes);
    }
}
