/*
 * Keeps a list of popup groups and the AlertType given at construction, and copies state into
 * those groups from a parallel list.
 */
package app.mappopup;

import alert2.AlertType;

import java.util.ArrayList;
import java.util.List;

public final class MapPopupManager {
    /**
     * Starts empty, so setPopups must provide the groups before applyStates is given a non-empty
     * list.
     */
    private List<MapPopupGroup> popups = new ArrayList<>();
    private final AlertType popupFactory;

    public MapPopupManager(AlertType popupFactory) {
        this.popupFactory = popupFactory;
    }

    /**
     * Matches entries by index, so popups needs at least list.size() entries or get throws
     * IndexOutOfBoundsException. A pair with a null on either side is skipped.
     */
    public final void applyStates(List<MapPopupGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            MapPopupGroup popup = this.popups.get(i);
            MapPopupGroup source = list.get(i);
            if (popup != null && source != null) {
                popup.copyFrom(source);
            }
        }
    }

    public final AlertType getPopupFactory() {
        return this.popupFactory;
    }

    public final List<MapPopupGroup> getPopups() {
        return this.popups;
    }

    public final void setPopups(List<MapPopupGroup> popups) {
        this.popups = popups;
    }
}
