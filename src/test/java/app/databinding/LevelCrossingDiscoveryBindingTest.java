/*
 * Checks that the level crossing discovery layout, bound through LevelCrossingBinding and used
 * through its ButtonBarBinding2 type, colours its label from the day theme, shows an icon, and has
 * a button that runs the last command set. The bind helper inflates the layout with no parent,
 * wraps it, and sets the theme as the item. Each test then sets its commands and calls
 * executePendingBindings before reading views or clicking, because data binding applies variables
 * set through setters only when pending bindings run.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.fenlerix.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alert.MapThemeResources;
import alert.MapThemeResourcesTest;

/**
 * The level crossing discovery screen (LevelCrossingDiscoveryActivity) binds its layout with
 * LevelCrossingBinding, hands it the app's theme and the command that closes the screen: the views
 * take the theme's values and the screen's button runs the command.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelCrossingDiscoveryBindingTest {

    private MapThemeResources theme;

    @Before
    public void theme() {
        theme = MapThemeResourcesTest.dayTheme();
    }

    private ButtonBarBinding2 bind() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_discovery_level_crossing, null);
        LevelCrossingBinding binding = new LevelCrossingBinding(null, root);
        // The binding must wrap the inflated view itself, or the views read below would not be the
        // ones inflated.
        assertSame(root, binding.getRoot());
        binding.setItem(theme);
        return binding;
    }

    @Test
    public void theViewsShowTheThemeAndTheButtonRunsTheScreensCommand() {
        ButtonBarBinding2 binding = bind();
        // A one-element array, so the lambda can change the count while the variable stays
        // effectively final.
        int[] runs = {0};
        binding.setCommand(() -> runs[0]++);
        binding.executePendingBindings();

        assertEquals(theme.getOnboardingTitleColor(), binding.label.getCurrentTextColor());
        assertNotNull(binding.icon.getDrawable());
        binding.button.performClick();
        binding.button.performClick();
        // Two clicks give two runs, so the command is not used up after its first run.
        assertEquals(2, runs[0]);
    }

    @Test
    public void aClickWithoutCommandDoesNothingAndTheLastCommandSetIsTheOneRun() {
        ButtonBarBinding2 binding = bind();
        binding.executePendingBindings();
        // A click before any command is set must pass without throwing.
        binding.button.performClick();

        int[] first = {0};
        int[] second = {0};
        binding.setCommand(() -> first[0]++);
        // The second command replaces the first. The click then counts only in second, which is 1,
        // while first stays 0.
        binding.setCommand(() -> second[0]++);
        binding.executePendingBindings();
        binding.button.performClick();

        assertEquals(0, first[0]);
        assertEquals(1, second[0]);
    }
}
