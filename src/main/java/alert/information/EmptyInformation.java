package alert.information;

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

import resources.CommonResources;

/**
 * Information class that doesn't display anything
 */
public final class EmptyInformation implements InformationToDisplay {

    /**
     * Every accessor returns a neutral value: not displayable, no value, empty image path, NONE
     * icon and the empty text resource.
     */
    private final int textResource = CommonResources.empty;

    @Override
    public final boolean isDisplayable() {
        return false;
    }

    @Override
    public final String getValue() {
        return "";
    }

    @Override
    public final boolean hasValue() {
        return false;
    }

    @Override
    public final String getImagePath(boolean isNightMode) {
        return "";
    }

    @Override
    public final IconType getIconType() {
        return IconType.NONE;
    }

    @Override
    public final int getTextResource() {
        return textResource;
    }
}
