package com.fenlerix.android.icoyote.services.destination;

import android.util.Log;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.LocationIntent;
import com.fenlerix.android.icoyote.repositories.recent.DefaultRecentDestinationConverter;
import com.fenlerix.android.jump.utils.LocationHelper;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.destination.DistanceComputerService;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.rennorex.location.BasicLocation;
import com.rennorex.location.Location;
import com.rennorex.location.Utils;

/**
 * Calcul une distance orthodromique entre une position et une destination;
 */
public class DefaultDistanceComputerService implements DistanceComputerService {

    /**
     * Returns Distance.INVALID whenever no distance can be obtained. A distance already carried by
     * the destination wins over any computed one.
     */
    @Override
    public final Distance computeDistance(Destination destination) {
        // Checked first, so an invalid destination returns before the converter, the broadcast
        // manager or the location helper is touched.
        if (! destination.getPosition().isValid()) { // si la destination est invalide on ne peut pas calculer une distance
            return Distance.INVALID;
        }
        // on converti en destination model pour utiliser le calcul de distance du core.
        DestinationModel destinationModel = new DefaultRecentDestinationConverter().toDestinationModel(destination);
        double distance;

        // Zero counts as a known distance. Any negative value means the destination carries none.
        if (destinationModel.getDistance() >= 0) { // si la destination dispose déjà de la distance, on l'utilise.
            distance = destinationModel.getDistance();
        } else { // sinon on tente de calculer une distance orthodromique à partir de la dernière position gps.

            // récupération de la dernière position.
            Location lastPosition = null;
            // The sticky location intent is tried first. The best known Android fix is used only
            // when there is no intent or it has no location.
            LocationIntent locationIntent = (LocationIntent) CustomLocalBroadcastManager.getInstance().getStickyIntent(LocationIntent.class.getSimpleName());
            if (locationIntent != null) {
                lastPosition = locationIntent.getLocation();
            }
            if (lastPosition == null) {
                android.location.Location lastLocationTmp = LocationHelper.getBestLocation();  // fonction qui réccupère la meilleurs localisation gps connue.
                if (lastLocationTmp != null) {
                    // Convert l'android.location.Location en rennorex.location.Location
                    lastPosition = new BasicLocation(lastLocationTmp.getLatitude(),lastLocationTmp.getLongitude(), lastLocationTmp.getBearing(), lastLocationTmp.getSpeed());
                }
            }

            // calcul de la distance a vol d'oiseau
            if (lastPosition != null && destinationModel.getLatitude() != -1000 && destinationModel.getLongitude() != -1000){
                // Any exception from the distance computation becomes -1, which ends as
                // Distance.INVALID.
                try {
                    // fonction de calcul de distance
                    distance = Utils.distanceBetween(destinationModel.getLatitude(), destinationModel.getLongitude()
                            , lastPosition.getLatitude(), lastPosition.getLongitude());
                } catch (Exception e) {
                    distance = -1;

                    String message = "Error location : ".concat(e.toString());
                    Log.w(DefaultDistanceComputerService.class.getSimpleName(), message, e);

                }
            } else { // si aucune localisation disponible pour calculer une distance on retourne -1 pour signaler une distance non calculable.
                distance = -1;
            }
        }

        // The -1 markers become Distance.INVALID. Otherwise the cast truncates toward zero, so
        // 1234.9 becomes 1234 m.
        return distance >= 0 ? Distance.ofMeters((long)distance) : Distance.INVALID;
    }
}
