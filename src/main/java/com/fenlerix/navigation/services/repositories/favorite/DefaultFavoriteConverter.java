/*
 * Translates between the app's favorite objects and the native library's destination models. A
 * bidirectional map pairs the three favorite types both ways, and a type outside it makes a
 * conversion throw IllegalStateException. toFavorite rebuilds the address, position and type from
 * a DestinationModel and picks the sort index. toDestinationModel goes the other way for updates.
 * The home and work factories give placeholder favorites with a blank address and an invalid
 * position.
 */
package com.fenlerix.navigation.services.repositories.favorite;

import androidx.annotation.NonNull;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.navigation.services.destination.DestinationConvertionHelper;

import org.apache.commons.collections4.BidiMap;
import org.apache.commons.collections4.bidimap.DualHashBidiMap;

public class DefaultFavoriteConverter implements FavoriteConverter {

    /**
     * The model type is the key and the app type the value. getKey does the reverse lookup, which
     * works because each pair is one to one.
     */
    private BidiMap<DestinationModel.FavoriteType, Favorite.FavoriteType> favoriteTypeMap;

    public DefaultFavoriteConverter() {
        favoriteTypeMap = new DualHashBidiMap<>();
        favoriteTypeMap.put(DestinationModel.FavoriteType.HOME, Favorite.FavoriteType.HOME);
        favoriteTypeMap.put(DestinationModel.FavoriteType.WORK, Favorite.FavoriteType.WORK);
        favoriteTypeMap.put(DestinationModel.FavoriteType.OTHERS, Favorite.FavoriteType.OTHERS);
    }

    @NonNull
    private DestinationModel.FavoriteType resolveModelFavoriteType(Favorite.FavoriteType type) {
        // A type that is not HOME, WORK or OTHERS, including null, finds no key; for null the
        // message reads "Invalid favorite type : null".
        DestinationModel.FavoriteType destinationModelFavoriteType = favoriteTypeMap.getKey(type);
        if (destinationModelFavoriteType == null) {
            throw new IllegalStateException("Invalid favorite type : " + type);
        }
        return destinationModelFavoriteType;
    }

    @Override
    public Favorite createHomeFavorite() {
        Address address = new Address("", "", "", "", AddressPoiType.NONE);
        Destination destination = new DefaultDestination(address, InvalidPosition.INSTANCE);
        // The placeholder has a null unique id and order 0, the same index toFavorite gives HOME.
        return new DefaultFavorite(destination, Favorite.FavoriteType.HOME, "Home", null, 0);
    }

    @Override
    public Favorite createWorkFavorite() {
        Address address = new Address("", "", "", "", AddressPoiType.NONE);
        Destination destination = new DefaultDestination(address, InvalidPosition.INSTANCE);
        // Order 1 matches the index toFavorite gives WORK.
        return new DefaultFavorite(destination, Favorite.FavoriteType.WORK, "Work", null, 1);
    }

    @Override
    public AddressModel toAddressModel(Address address) {
        return DestinationConvertionHelper.toAddressModel(address);
    }

    @Override
    public DefaultFavorite toFavorite(DestinationModel destinationModel) {
        // Address fields are copied from the model, with the POI category mapped through
        // DestinationConvertionHelper.
        Address address = new Address(destinationModel.getAddressName(), destinationModel.getAddress1(), destinationModel.getAddress2(), destinationModel.getAddressId(), DestinationConvertionHelper.toPoiType(destinationModel.getPoiCategory()));
        Destination destination = new DefaultDestination(address, PositionHelper.createPosition(destinationModel.getLatitude(), destinationModel.getLongitude()));
        DestinationModel.FavoriteType destinationModelFavoriteType = destinationModel.getFavoriteType();
        // A null or NONE model type has no entry and ends in the exception below, so callers must
        // filter such models out first.
        Favorite.FavoriteType favoriteType = favoriteTypeMap.get(destinationModelFavoriteType);
        if (favoriteType == null) {
            throw new IllegalStateException("Invalid destination model favorite type");
        }
        // HOME and WORK get the fixed indexes 0 and 1. OTHERS uses the model's own order, so an
        // OTHERS model with favoriteOrder 4 gets index 4. The switch has no default branch.
        int index = 0;
        switch (favoriteType) {
            case HOME:
                index = 0;
                break;
            case WORK:
                index = 1;
                break;
            case OTHERS:
                index = destinationModel.getFavoriteOrder();
        }
        return new DefaultFavorite(destination,
                favoriteType,
                destinationModel.getName(),
                destinationModel.getUniqueId(),
                index);
    }

    @Override
    public DestinationModel.FavoriteType toModelFavoriteType(Favorite.FavoriteType type) {
        return resolveModelFavoriteType(type);
    }

    @Override
    public DestinationModel toDestinationModel(Destination destination,
                                               String name,
                                               Favorite.FavoriteType type,
                                               int order,
                                               String uniqueId) {

        Address address = destination.getAddress();

        // uniqueId and order are passed through unchanged, and the type goes through
        // resolveModelFavoriteType, which throws IllegalStateException if it is unmapped. The null
        // and zero arguments are fixed literals that do not depend on the input.
        return new DestinationModel(uniqueId,
                name,
                null,
                address.getAddressId(),
                address.getName(),
                address.getLine1(),
                address.getLine2(),
                null,
                destination.getPosition().getLatitude(),
                destination.getPosition().getLongitude(),
                resolveModelFavoriteType(type),
                order,
                0,DestinationConvertionHelper.toPoiCategory(address.getPoiType()),0);
    }

}
