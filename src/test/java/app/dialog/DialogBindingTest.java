/*
 * Checks the app's overlay dialogs under Robolectric with the real MobileApplication, whose Koin
 * context and crash handlers are torn down after each test. The bind helper inflates dialog_mobile
 * and picks the binding class from the root tag. It then gives the binding the app's theme and a
 * DialogViewModel built from the dialog, and shown before it becomes the presenter. It runs
 * pending bindings so the views hold their values. The question test runs once in portrait and
 * once under the landscape qualifier. The rating test clicks the positive button before and after
 * setting a rating. The label and warning helpers find views by their place in the layout rather
 * than by id.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import alert.MapThemeResources;
import app.databinding.AlertDialogBindingImpl;
import app.databinding.AlertItemBinding3;
import app.databinding.BaseFragmentBinding;

/**
 * The app's overlay dialogs (DialogBinder): a dialog built by DialogBuilderImpl, wrapped in a
 * DialogViewModel and bound to dialog_mobile with the app's theme shows its title, message and
 * buttons, and its buttons dispatch the dialog's results; a rating dialog confirmed without a
 * rating shows its warning and dispatches nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class DialogBindingTest {

    @After
    public void stop() {
        // Stops Koin's global context so that the application of the next test can start its own.
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    /**
     * The order matters: the theme and the shown view model are set before executePendingBindings,
     * so the returned binding already shows the dialog.
     */
    private static BaseFragmentBinding bind(DialogBuilderImpl builder) {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.dialog_mobile, null);
        // the mapper's two variants: the portrait tag gives AlertDialogBindingImpl, the landscape one AlertItemBinding3
        BaseFragmentBinding binding = "layout/dialog_mobile_0".equals(root.getTag())
                ? new AlertDialogBindingImpl(null, root) : new AlertItemBinding3(null, root);
        binding.setNavigationItem((MapThemeResources) ((MobileApplication) app).getThemeViewModel());
        // The builder's create result is cast to DialogModelImpl because that is the type
        // DialogViewModel takes. The first argument is left null.
        DialogViewModel viewModel = new DialogViewModel(null, (DialogModelImpl) builder.create());
        viewModel.show();
        binding.setPresenter(viewModel);
        binding.executePendingBindings();
        return binding;
    }

    /**
     * Builds dialogs with the app's resources and theme view model; its two other arguments are
     * null.
     */
    private static DialogBuilderImpl builder() {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        return new DialogBuilderImpl(app.getResources(), app.getThemeViewModel(), null, null);
    }

    /**
     * The warning is the sibling right after the rating bar in the same parent, so this depends on
     * the layout's child order. ViewGroup.getChildAt returns null if the rating bar is the last
     * child.
     */
    private static View warning(BaseFragmentBinding binding) {
        ViewGroup parent = (ViewGroup) binding.ratingBar.getParent();
        return parent.getChildAt(parent.indexOfChild(binding.ratingBar) + 1);
    }

    /**
     * A depth-first search that returns the text of the first TextView found, so a button made of
     * a group holding a TextView still yields its label. It returns null when the view has no
     * TextView at all.
     */
    private static String label(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The instanceof test in the condition ends the loop at once for a view that is neither a
        // TextView nor a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = label(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * The same body run under the "land" qualifier, so the inflated root carries the other tag and
     * bind builds AlertItemBinding3.
     */
    @Test
    @Config(qualifiers = "land")
    public void theLandscapeDialogShowsAQuestionAlike() {
        aQuestionShowsItsTextsAndItsButtonsDispatchTheirResults();
    }

    @Test
    public void aQuestionShowsItsTextsAndItsButtonsDispatchTheirResults() {
        int[] validated = {0};
        DialogBuilderImpl builder = builder();
        // as ReinitializePreference asks: a validate key and a close key
        builder.setType(DialogType.RESET).setTitleText("Reset?").setMessage("Everything goes")
                .setPositiveButton("validate_button", dialog -> validated[0]++).setNegativeButtonText("close_button");
        BaseFragmentBinding binding = bind(builder);

        // The title text lands in subtitleView and the message in titleView.
        assertEquals("Reset?", binding.subtitleView.getText().toString());
        assertEquals("Everything goes", binding.titleView.getText().toString());
        // INVISIBLE rather than GONE: the warning keeps its space while hidden.
        assertEquals(View.INVISIBLE, warning(binding).getVisibility());
        assertEquals(View.GONE, binding.ratingBar.getVisibility());
        assertEquals(View.GONE, binding.loadingBar.getVisibility());
        // The negative key "close_button" shows as "Close" on connectButton. The positive key
        // "validate_button" shows as "Ok" on cancelButton, the button clicked below.
        assertEquals("Close", label(binding.connectButton));
        assertEquals(View.GONE, binding.offerButton.getVisibility());
        assertEquals("Ok", label(binding.cancelButton));
        assertNotNull(binding.cancelButton.getBackground());

        // The click on the positive button runs its listener exactly once.
        binding.cancelButton.performClick();
        assertEquals(1, validated[0]);
    }

    @Test
    public void aRatingConfirmedWithoutRatingShowsTheWarningAndDispatchesNothing() {
        int[] submitted = {0};
        DialogBuilderImpl builder = builder();
        // as RatingDialogController asks: custom layout, rating state, warning, one submit button
        builder.setType(DialogType.ADD_FAVORITE).setCustomLayout().setTitle(R.string.ok).setRatingWarningSubtitle().setDefaultRatingState()
                .setPositiveButtonResource(R.string.ok, dialog -> submitted[0]++);
        BaseFragmentBinding binding = bind(builder);
        assertEquals(View.VISIBLE, binding.ratingBar.getVisibility());
        assertEquals(View.INVISIBLE, warning(binding).getVisibility());

        // Clicking with no rating dispatches nothing. executePendingBindings then applies the
        // warning's new visibility before it is read.
        binding.cancelButton.performClick();
        binding.executePendingBindings();
        assertEquals(0, submitted[0]);
        assertEquals(View.VISIBLE, warning(binding).getVisibility());

        // With a rating of 4 the same click now reaches the submit listener once.
        binding.ratingBar.setRating(4f);
        binding.cancelButton.performClick();
        assertEquals(1, submitted[0]);
    }
}
