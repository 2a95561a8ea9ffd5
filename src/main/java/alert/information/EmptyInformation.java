package alert.information;

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

import app.resources4.StringResources;

/**
 * Information class that doesn't display anything
 */
public final class EmptyInformation implements InformationToDisplay {

    /**
     * Every accessor returns a neutral value: not visible, no value, empty unit, NONE
     * icon and the empty text resource.
     */
    private final int textResource = StringResources.empty;

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final String getValue() {
        return "";
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final String getUnit(boolean withColor) {
        return "";
    }

    @Override
    public final IconType getIconType() {
        return IconType.NONE;
    }

    @Override
    public final int getTitleRes() {
        return textResource;
    }
}
