/*
 * Lists the user's favorites and handles list actions through a FavoritesViewModel built on the
 * favorite repository. initContent creates the view model, with a settings flag for showing
 * default favorites, and the view factory binds it to the screen. Selecting an entry opens a
 * confirmation dialog whose validate button removes the favorite through the view model. onRemoved
 * queues a result dialog whose positive action plays a sound. The view model and the automotive
 * listener are registered only from onResume to onPause, and connection changes of the automotive
 * module refresh the list.
 */
package com.fenlerix.android.jump.activity.favorites;

import android.os.Bundle;

import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.view.dialog.CoyoteDialogConfiguration;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteListEntryViewModel;
import com.fenlerix.androidCommons.viewModel.favorites.FavoritesViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;

/**
 * Activity to display favorites.
 */
public class FavoritesActivity extends MenuActivity implements AutomotiveModuleConnectionListener, FavoriteListEntryViewModel.FavoriteListEntryViewModelListener, FavoritesViewModel.FavoritesViewModelListener {

    private static final String TAG = FavoritesActivity.class.getSimpleName();

    /**
     * Created in initContent; the list callbacks and the lifecycle methods all use it.
     */
    private FavoritesViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the view model here, so it exists before onResume registers it.
        initContent();
    }

    @Override
    protected final void initContent() {
        super.initContent();

        FavoriteRepository repository = ((CoyoteApplication) getApplication())
                .getServiceRepository()
                .get(FavoriteRepository.class);
        boolean showDefaults = ((CoyoteApplication) getApplication()).getSettings().isDefaultFavoritesShown();
        // This activity is the listener for the view model's callbacks.
        viewModel = new FavoritesViewModel(repository, this, showDefaults);

        ((CoyoteApplication) getApplication())
                .getViewFactory()
                .getScreenFactory()
                .getFavoritesViewFactory()
                .createView(this, viewModel);
    }

    @Override
    public void onBackPressed() {
        // When the settings forbid back navigation, the back press is ignored.
        if (((CoyoteApplication) getApplication()).getSettings().isBackNavigationAllowed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected final int getTitleResId() {
        return 0;
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivityEnum() {
        return TrackingActivityEnum.FAVORITES;
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.register();
        // Register and unregister are paired, so the list and the automotive callbacks are tied to
        // the foreground period.
        ICoyoteNewApplication.getInstance().registerAutomotiveListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.unregister();
        ICoyoteNewApplication.getInstance().unregisterAutomotiveListener(this);
    }

    @Override
    public final void onEdit(Favorite favorite) {
        ((CoyoteApplication) getApplicationContext())
                .getViewFactory()
                .getEditFavoriteViewFactory()
                .createView(this, favorite);
    }

    @Override
    public final void onDelete(Favorite favorite) {
        // Only shows the favorite through DefaultActivityHelper; removal itself starts from the
        // dialog in onSelect.
        DefaultActivityHelper.showFavorite(this, favorite);
    }

    @Override
    public final void onAddRequested() {
        // Closes this screen rather than opening another one.
        finish();
    }

    @Override
    public final void onSelect(Favorite favorite) {
        CoyoteApplication app = ((CoyoteApplication) getApplicationContext());
        DialogBuilder builder = app.getServiceRepository().get(DialogService.class).createBuilder();
        // The validate button removes the favorite through the view model, and the close button
        // dismisses the dialog. The message shows both address lines of the favorite's
        // destination.
        builder.setPersistent(true)
                .setType(DialogType.QUESTION)
                .withButtons()
                .addButton("validate_button", () -> viewModel.remove(favorite))
                .setTitle(getString(R.string.favorite_delete_question).toUpperCase())
                .setMessage(favorite.getDestination().getAddress().getLine1() + "\n" + favorite.getDestination().getAddress().getLine2())
                .setCancelButton("close_button");
        app.getServiceRepository().get(AsyncActivityOperationService.class).enqueue(builder.build());
    }

    @Override
    public final void onRemoved(boolean success) {
        CoyoteApplication app = ((CoyoteApplication) getApplicationContext());
        DialogBuilder builder = app.getServiceRepository().get(DialogService.class).createBuilder();
        // Success and failure differ in dialog type, title and the sound that the positive action
        // plays.
        builder.setPersistent(true)
                .setType(success ? DialogType.MESSAGE : DialogType.ERROR)
                .setTitle(success ? R.string.favorite_successfully_deleted : R.string.favorite_not_deleted)
                .setDefaultButton("validate_button")
                .setPositiveAction(() -> {
                    if (success) {
                        CoyoteSoundController.playBipThx();
                    } else {
                        CoyoteSoundController.playBipBadNews();
                    }
                })
                .setConfiguration(CoyoteDialogConfiguration.shortDisplayDuration);
        app.getServiceRepository().get(AsyncActivityOperationService.class).enqueue(builder.build());
    }

    @Override
    public final void onAdd() {
        // Adding a favorite starts from the search screen.
        DefaultActivityHelper.showSearch(this);
    }

    @Override
    public final void onStateChanged(boolean wasAutostart) {

    }

    @Override
    public final void onModeChanged(boolean newModeValue) {

    }

    @Override
    public final void onConnected() {
        // Connecting and disconnecting the automotive module both reload the list.
        viewModel.refresh();
    }

    @Override
    public final void onDisconnected() {
        viewModel.refresh();
    }
}
