/*
 * Checks that the sign-out button drawable from MobileThemeViewModel shows the theme's disabled
 * color when it moves from an enabled state to an empty state set. dayTheme builds the view model
 * under Robolectric from two collaborators. The first is a dynamic-proxy lifecycle service that
 * answers getApplicationContext with the test application and every other call with null. The
 * second is a day/night service pinned to day mode.
 */
package com.fenlerix.android.mobile.app.theme;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.coyote.services.dayNight.DayNightModeService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;

/**
 * The sign-out button's background, as the menu's logout row and the offer detail take it from the
 * mobile theme: a disabled button at rest shows the disabled color.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileThemeViewModelTest {

    private static MobileThemeViewModel dayTheme() {
        Application application = RuntimeEnvironment.getApplication();
        // no activity: the theme falls back to the application's context
        AndroidApplicationLifecycleService lifecycle = (AndroidApplicationLifecycleService) Proxy.newProxyInstance(
                AndroidApplicationLifecycleService.class.getClassLoader(), new Class<?>[]{AndroidApplicationLifecycleService.class},
                (proxy, method, args) -> method.getName().equals("getApplicationContext") ? application : null);
        // Day mode only: isNightMode is false and observeNightMode never emits, so the theme has
        // no reason to switch colors during the test.
        DayNightModeService day = new DayNightModeService() {
            @Override
            public Observable<Boolean> observeNightMode() {
                return Observable.never();
            }

            @Override
            public boolean isNightMode() {
                return false;
            }
        };
        return new MobileThemeViewModel(lifecycle, null, day);
    }

    @Test
    public void aDisabledSignOutButtonShowsTheDisabledColor() {
        MobileThemeViewModel theme = dayTheme();
        Drawable background = theme.getSignoutButtonDrawable();
        // The enabled state is set first so that the empty set that follows is a real state change
        // and not the drawable's starting state.
        background.setState(new int[]{android.R.attr.state_enabled});

        background.setState(new int[0]); // disabled, not pressed
        // The cast expects the drawable picked for the disabled state to be a ShapeDrawable; any
        // other type fails with ClassCastException before the color is compared.
        assertEquals(theme.getColor(R.color.SignoutButtonBackgroundColorDisabled),
                ((ShapeDrawable) background.getCurrent()).getPaint().getColor());
    }
}
