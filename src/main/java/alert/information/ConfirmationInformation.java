package alert.information;

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

import resources.CommonResources;

/**
 * Information showing the confirmation icon with the given count as value.
 */
public final class ConfirmationInformation implements InformationToDisplay {

    private final int textResource = CommonResources.empty;
    private final IconType iconType = IconType.CONFIRMATION;
    private final String value;

    /**
     * The count is stored as decimal text, so 12 becomes "12" and -3 becomes "-3".
     */
    public ConfirmationInformation(int value) {
        this.value = String.valueOf(value);
    }

    @Override
    public final String getImagePath(boolean isNightMode) {
        // Always empty; only the icon type identifies what to show.
        return "";
    }

    @Override
    public final int getTextResource() {
        return textResource;
    }

    @Override
    public final IconType getIconType() {
        return iconType;
    }

    @Override
    public final boolean isDisplayable() {
        return true;
    }

    @Override
    public final String getValue() {
        return value;
    }

    /**
     * Always true, even when the count is zero.
     */
    @Override
    public final boolean hasValue() {
        return true;
    }
}
