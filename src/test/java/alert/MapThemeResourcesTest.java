package alert;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.fenlerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.daynight.DayNightSource;
import app.lifecycle.ActivityTracker;
import io.reactivex.Observable;

/**
 * The account screen's sign-out button (its binding takes the background from the app's theme):
 * the background shows the normal color at rest, the pressed color while pressed and the disabled
 * color while the button is disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class MapThemeResourcesTest {

    /** The day theme, as AppConfigurationProvider builds it from the app's activity host; other screens' tests use it too. */
    public static MapThemeResources dayTheme() {
        Application application = RuntimeEnvironment.getApplication();
        DayNightSource day = new DayNightSource() {
            @Override
            public boolean isNight() {
                return false;
            }

            @Override
            public Observable<Boolean> observeNight() {
                return Observable.never();
            }
        };
        return new MapThemeResources(new ActivityTracker(application), new AlertImageResolver(), day);
    }

    private static int colorIn(Drawable background, int... viewState) {
        background.setState(viewState);
        return ((ShapeDrawable) background.getCurrent()).getPaint().getColor();
    }

    @Test
    public void theSignOutButtonShowsTheColorOfItsState() {
        MapThemeResources theme = dayTheme();
        Drawable background = theme.getSignoutButtonBackground();

        assertEquals(theme.getColor(R.color.SignoutButtonBackgroundColor),
                colorIn(background, android.R.attr.state_enabled));
        assertEquals(theme.getColor(R.color.SignoutButtonBackgroundColorPressed),
                colorIn(background, android.R.attr.state_enabled, android.R.attr.state_pressed));
        // a disabled button at rest: neither enabled nor pressed
        assertEquals(theme.getColor(R.color.SignoutButtonBackgroundColorDisabled),
                colorIn(background));
    }
}
