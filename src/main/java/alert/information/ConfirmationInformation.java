package alert.information;

import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

import app.resources4.StringResources;

/**
 * Information showing the confirmation icon with the given count as value.
 */
public final class ConfirmationInformation implements InformationToDisplay {

    private final int textResource = StringResources.empty;
    private final IconType iconType = IconType.CONFIRMATION;
    private final String value;

    /**
     * The count is stored as decimal text, so 12 becomes "12" and -3 becomes "-3".
     */
    public ConfirmationInformation(int value) {
        this.value = String.valueOf(value);
    }

    @Override
    public final String getUnit(boolean withColor) {
        // Always empty: the count has no unit, the icon type says what it counts.
        return "";
    }

    @Override
    public final int getTitleRes() {
        return textResource;
    }

    @Override
    public final IconType getIconType() {
        return iconType;
    }

    @Override
    public final boolean isVisible() {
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
    public final boolean isHighlighted() {
        return true;
    }
}
