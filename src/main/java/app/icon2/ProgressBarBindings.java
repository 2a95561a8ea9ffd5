package app.icon2;

import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;

/**
 * The alert panels' progress bars (bindings of the alert layouts), in their two forms: a percentage
 * with the alert and track colours, or a value out of a maximum in one colour.
 */
public final class ProgressBarBindings {

    private ProgressBarBindings() {
    }

    /**
     * Percentage form (0..100). Negative progress swaps the colours: the filled part takes the
     * track colour and the rest the alert colour. A null behaviour leaves the bar as it was.
     */
    public static void bindProgressBar(ColorizableProgressBar bar, int progress, int alertColor, int backgroundColor, AlertProgressBarBehaviour behaviour) {
        if (behaviour == null) {
            return;
        }
        bar.setMax(100);
        switch (behaviour) {
            case ALWAYS_FULL:
                bar.setProgress(100);
                break;
            case ALWAYS_EMPTY:
                bar.setProgress(0);
                break;
            default:
                bar.setProgress(progress);
                break;
        }
        boolean swapped = behaviour == AlertProgressBarBehaviour.PROGRESS_NEGATIVE;
        bar.setBackgroundProgressBarColor(swapped ? alertColor : backgroundColor);
        bar.setProgressBarColor(swapped ? backgroundColor : alertColor);
    }

    /**
     * Value out of max, in one colour. Negative progress fills what is left (max - value). A null
     * behaviour leaves the bar as it was.
     */
    public static void bindProgress(ColorizableProgressBar bar, int value, int max, int color, AlertProgressBarBehaviour behaviour) {
        if (behaviour == null) {
            return;
        }
        bar.setMax(max);
        switch (behaviour) {
            case ALWAYS_FULL:
                bar.setProgress(max);
                break;
            case ALWAYS_EMPTY:
                bar.setProgress(0);
                break;
            case PROGRESS_NEGATIVE:
                bar.setProgress(max - value);
                break;
            default:
                bar.setProgress(value);
                break;
        }
        bar.setProgressBarColor(color);
    }
}
