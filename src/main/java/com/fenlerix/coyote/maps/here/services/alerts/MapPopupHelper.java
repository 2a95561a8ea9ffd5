/*
 * Builds the bitmap for a map POI info popup from the element's popup contents. Speed limit is
 * taken out of a copy of the contents and kept as a flag. The remaining contents are mapped to at
 * most two element delegates, each filled with the element info. One of three popup builders is
 * then chosen from the remaining contents and draws the delegates with a painter helper built from
 * the application's theme and automotive configuration. Returns null when neither a speed limit
 * nor any other content is present.
 */
package com.fenlerix.coyote.maps.here.services.alerts;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenlerix.androidCommons.app.AutomotiveConfigurationDispatcher;
import com.fenlerix.coyote.maps.app.MapApplication;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.coyote.maps.views.mappopup.CongestionWithInfoPopupBuilder;
import com.fenlerix.coyote.maps.views.mappopup.MapPoiPopupBuilder;
import com.fenlerix.coyote.maps.views.mappopup.MapPoiPopupPainterHelper;
import com.fenlerix.coyote.maps.views.mappopup.MapPopupElementDelegate;
import com.fenlerix.coyote.maps.views.mappopup.MapPopupElementDelegateMapper;
import com.fenlerix.coyote.maps.views.mappopup.SpeedLimitAlonePopupBuilder;
import com.fenlerix.coyote.maps.views.mappopup.SpeedLimitWithInfoPopupBuilder;
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to create info window for Map.
 */
class MapPopupHelper {

    private static Logger logger = LoggerFactory.getLogger(MapPopupHelper.class.getSimpleName());

    /**
     * Create bitmap for info window popup over map
     * @param context used to reach the map application components.
     * @param infoEntity contains all information to be displayed in popup.
     * @return Bitmap of the popup, or null if there is no information to display
     */
    static Bitmap createPopupBitmap(Context context, PoiElement.PoiElementInfo infoEntity) {

        // The application context is cast to MapApplication, so this works only when the app's
        // Application class is MapApplication; its factory and service repository supply every
        // collaborator below.
        MapApplication mapApplication = (MapApplication) context.getApplicationContext();
        MapPopupElementDelegateMapper elementDelegateMapper = mapApplication.getMapFactory().createMapPopupElementDelegateMapper(context);
        MapThemeViewModel mapThemeViewModel = mapApplication.getMapFactory().createMapThemeViewModel(context);
        AutomotiveConfigurationDispatcher automotiveConfigurationService =
                mapApplication.getServiceRepository().getService(AutomotiveConfigurationDispatcher.class);

        MapPoiPopupPainterHelper mapPoiPainterHelper = new MapPoiPopupPainterHelper(context, automotiveConfigurationService, mapThemeViewModel);

        boolean isSpeedLimitActive = false;
        ArrayList<MapPopupElementDelegate> popupElementsList = new ArrayList<>();
        // Copied into a new list so that removing SPEED_LIMIT below leaves the contents held by
        // infoEntity unchanged.
        List<MapPopupContent> infoEntityContentsList = new ArrayList<>(infoEntity.getPopupContents());
        if (infoEntityContentsList.contains(MapPopupContent.SPEED_LIMIT)) {
            isSpeedLimitActive = true;
        }
        // speed limit is handled by the builder, not by an element delegate
        infoEntityContentsList.remove(MapPopupContent.SPEED_LIMIT);

        // Contents are visited in list order. The first delegate found is always kept; later ones
        // are kept only if not mergeable. The loop stops at the first mergeable delegate or once
        // two are kept. Example: contents [A non-mergeable, B mergeable, C] keep A, skip B and
        // stop before C.
        for (MapPopupContent infoContent : infoEntityContentsList) {

            MapPopupElementDelegate popupElementDelegate = elementDelegateMapper.getDelegate(infoContent);
            // Contents without a delegate are skipped here but still count as content in the
            // checks after the loop.
            if (popupElementDelegate == null) continue;

            if (popupElementsList.isEmpty()) {
                popupElementDelegate.setInfo(infoEntity);
                popupElementsList.add(popupElementDelegate);
            } else {
                // add only if popupElementDelegate is not mergeable.
                if (!popupElementDelegate.isMergeable()) {
                    popupElementDelegate.setInfo(infoEntity);
                    popupElementsList.add(popupElementDelegate);
                }
            }

            if (popupElementDelegate.isMergeable() || popupElementsList.size() == 2) {
                break;
            }
        }

        // if speed limit not displayable and contents list is empty
        if (!isSpeedLimitActive && infoEntityContentsList.isEmpty()) {
            // The check uses the remaining contents, not the collected delegates, so contents that
            // map to no delegate still produce a popup.
            logger.error("no information to display");
            return null;
        }

        // Select builder
        MapPoiPopupBuilder builder;
        // Example: [SPEED_LIMIT] leaves the copy empty with the flag set and gives the
        // speed-limit-only builder; [SPEED_LIMIT, CROSSING_TIME] gives the congestion builder;
        // [SPEED_LIMIT, X] with any other X gives the speed-limit-with-info builder.
        if (isSpeedLimitActive && infoEntityContentsList.isEmpty()) {
            builder = new SpeedLimitAlonePopupBuilder();
        } else {
            if (infoEntityContentsList.contains(MapPopupContent.AVERAGE_CROSSING_SPEED) ||
                    infoEntityContentsList.contains(MapPopupContent.CROSSING_TIME)) {
                builder = new CongestionWithInfoPopupBuilder();
            } else {
                builder = new SpeedLimitWithInfoPopupBuilder();
            }
        }
        // The flag, not the delegate list, tells the builder whether to draw the speed limit; it
        // is false when no speed limit was present.
        return builder.build(mapPoiPainterHelper, mapThemeViewModel, infoEntity, isSpeedLimitActive, popupElementsList);
    }
}
