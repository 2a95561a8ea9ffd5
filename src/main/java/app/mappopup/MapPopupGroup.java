/*
 * Holds the overlays of one popup group: four MapPopup slots, an alert data source and a detail
 * map layer, together with their visibility flags, content state and priority. Each visibility
 * setter compares against a stored flag and touches the overlays only when that flag changes,
 * skipping null slots. show makes the first and second popups visible once. copyFrom, which
 * MapPopupManager.applyStates calls, takes flags, content state and priority from another group
 * while keeping this group's own overlays.
 */
package app.mappopup;

import app.measure.Distance2;
import app.measure.Duration2;
import app.measure.Speed2;
import app.measure.TimePoint;
import app.overlay.MapOverlay;

import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;

import datasource.TypedDataSource;
import map.MapLayer;

import java.util.List;

public final class MapPopupGroup {
    /**
     * The top and bottom popups are driven by setPopupsVisible through the enabled flag.
     */
    private MapPopup topPopup = null;
    private MapPopup bottomPopup = null;

    /**
     * The first and second popups are made visible only by show.
     */
    private MapPopup firstPopup = null;
    private MapPopup secondPopup = null;

    /**
     * Mirrors the last visibility sent to the top and bottom popups; it starts false, so a first
     * call to setPopupsVisible(false) does nothing.
     */
    private boolean enabled = false;
    /**
     * Once this is true, show does nothing. copyFrom can set it, so a group copied from one
     * already shown never shows its own first and second popups.
     */
    private boolean initialized;
    private boolean detailVisible;
    private boolean alertVisible;
    /**
     * Null until setContentState is called; updateContent needs it to be set.
     */
    private PopupContentState contentState = null;
    private TypedDataSource alertPopup = null;
    private int priority;
    private MapLayer detailPopup = null;

    /**
     * Popups placed in the first or second slot after the first call are never made visible by
     * this method.
     */
    public final void show() {
        if (!this.initialized) {
            this.initialized = true;
            MapOverlay overlay = this.firstPopup;
            if (overlay != null) {
                overlay.setVisible(true);
            }
            overlay = this.secondPopup;
            if (overlay != null) {
                overlay.setVisible(true);
            }
        }
    }

    /**
     * When visible equals the stored flag nothing happens. For example, calling true and then true
     * again leaves a top popup set in between untouched until the flag actually flips.
     */
    public final void setPopupsVisible(boolean visible) {
        if (this.enabled != visible) {
            this.enabled = visible;
            MapOverlay overlay = this.topPopup;
            if (overlay != null) {
                overlay.setVisible(visible);
            }
            overlay = this.bottomPopup;
            if (overlay != null) {
                overlay.setVisible(visible);
            }
        }
    }

    /**
     * Follows the same change-only rule as setPopupsVisible, applied to the alert data source with
     * its own flag.
     */
    public final void setAlertVisible(boolean visible) {
        if (this.alertVisible != visible) {
            this.alertVisible = visible;
            MapOverlay overlay = this.alertPopup;
            if (overlay != null) {
                overlay.setVisible(visible);
            }
        }
    }

    /**
     * Follows the same change-only rule for the detail layer. The flag updates even when no layer
     * is set, so a layer set afterwards is not shown by repeating the same value.
     */
    public final void setDetailVisible(boolean visible) {
        if (this.detailVisible != visible) {
            this.detailVisible = visible;
            MapOverlay overlay = this.detailPopup;
            if (overlay != null) {
                overlay.setVisible(visible);
            }
        }
    }

    public final MapPopup getFirstPopup() {
        return this.firstPopup;
    }

    public final MapPopup getTopPopup() {
        return this.topPopup;
    }

    public final MapPopup getSecondPopup() {
        return this.secondPopup;
    }

    public final MapPopup getBottomPopup() {
        return this.bottomPopup;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final PopupContentState getContentState() {
        return this.contentState;
    }

    public final TypedDataSource getAlertPopup() {
        return this.alertPopup;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final MapLayer getDetailPopup() {
        return this.detailPopup;
    }

    public final void setFirstPopup(MapPopup popup) {
        this.firstPopup = popup;
    }

    public final void setTopPopup(MapPopup popup) {
        this.topPopup = popup;
    }

    public final void setSecondPopup(MapPopup popup) {
        this.secondPopup = popup;
    }

    public final void setBottomPopup(MapPopup popup) {
        this.bottomPopup = popup;
    }

    /**
     * Requires a content state from setContentState; while it is null this call throws
     * NullPointerException. The list is stored by reference.
     */
    public final void updateContent(List<MapPopupContent> usedCameras) {
        this.contentState.setContent(usedCameras);
    }

    public final void setContentState(PopupContentState state) {
        this.contentState = state;
    }

    public final void setAlertPopup(TypedDataSource alertPopupSource) {
        this.alertPopup = alertPopupSource;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setDetailPopup(MapLayer detailPopup) {
        this.detailPopup = detailPopup;
    }

    /**
     * Copies the flags, the priority and the content state reference, but not the overlays, and
     * calls no setVisible. The overlays therefore keep their current visibility until a setter
     * sees a changed value, and both groups now share one content state.
     */
    final void copyFrom(MapPopupGroup other) {
        this.enabled = other.enabled;
        this.initialized = other.initialized;
        this.detailVisible = other.detailVisible;
        this.alertVisible = other.alertVisible;
        this.contentState = other.contentState;
        this.priority = other.priority;
    }

    /**
     * Plain holder for popup content: an index, the content list, three measurement values and an
     * anchor, all set and read through accessors without checks.
     */
    public static final class PopupContentState {
        private int index;
        private List<MapPopupContent> content;
        private Duration2 secondaryInfo;
        private TimePoint primaryInfo;
        private Distance2 tertiaryInfo;
        private Speed2 anchor;

        public final int getIndex() {
            return this.index;
        }

        public final List<MapPopupContent> getContent() {
            return this.content;
        }

        public final Duration2 getSecondaryInfo() {
            return this.secondaryInfo;
        }

        public final TimePoint getPrimaryInfo() {
            return this.primaryInfo;
        }

        public final Distance2 getTertiaryInfo() {
            return this.tertiaryInfo;
        }

        public final Speed2 getAnchor() {
            return this.anchor;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        public final void setContent(List<MapPopupContent> content) {
            this.content = content;
        }

        public final void setSecondaryInfo(Duration2 secondaryInfo) {
            this.secondaryInfo = secondaryInfo;
        }

        public final void setPrimaryInfo(TimePoint primaryInfo) {
            this.primaryInfo = primaryInfo;
        }

        public final void setTertiaryInfo(Distance2 tertiaryInfo) {
            this.tertiaryInfo = tertiaryInfo;
        }

        public final void setAnchor(Speed2 anchor) {
            this.anchor = anchor;
        }
    }
}
