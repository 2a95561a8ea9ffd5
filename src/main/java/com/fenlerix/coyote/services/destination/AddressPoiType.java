/*
 * Categories an address point of interest can carry, with NONE meaning no category.
 */
package com.fenlerix.coyote.services.destination;

public enum AddressPoiType {
    NONE,
    CONTACT,
    AIRPORT,
    BANK,
    BUS,
    CAR_WORKSHOP,
    COMPANY,
    CULTURE,
    EDUCATION,
    GAS,
    HEALTH,
    HOBBIES,
    HOTEL,
    LOCALITY,
    OFFICIAL_BUILDING,
    PARKING,
    PICNIC,
    RESTAURANT,
    SHOP,
    TAXI,
    TOILET,
    TRAIN
}
