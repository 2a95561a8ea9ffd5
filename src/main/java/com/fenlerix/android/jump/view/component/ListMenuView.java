/*
 * Hosts the menu list. It builds a VolumeViewModel from the application's VolumeService, and when
 * a menu view model arrives it asks the view factory for the list and creates a
 * MenuTutorialController for it. start and stop attach and detach the volume listener; start also
 * starts the menu view model if one is set, and stop cancels running tutorials. The tutorial
 * controller receives a lookup that maps a Tutorial to the position of the menu item that holds
 * it.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.volume.VolumeViewModel;
import com.fenlerix.coyote.services.volume.VolumeService;

import java.util.List;

public class ListMenuView extends FrameLayout {

    private ListMenuViewModel menuViewModel;
    private MenuTutorialController tutorialController;
    private ListView menuList;
    private VolumeViewModel volumeViewModel;

    public ListMenuView(Context context) {
        super(context);
        init();
    }

    public ListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClickable(true);
        // Casts the application context, so any other Application class throws ClassCastException
        // in every constructor, since all three call init.
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        ServiceRepository serviceRepository = application.getServiceRepository();
        volumeViewModel = new VolumeViewModel(serviceRepository.getService(VolumeService.class));
    }

    public final void start() {
        volumeViewModel.registerListener();
        // start may run before setMenuViewModel, so a missing menu view model is skipped.
        if (menuViewModel != null) {
            menuViewModel.onStart();
        }
    }

    public void setMenuViewModel(MenuViewModel menuViewModel) {

        // This is a reference comparison: passing the current instance again leaves the list and
        // controller untouched, and passing null before any model was set also returns here.
        if(this.menuViewModel == menuViewModel)
            return;

        // Initialisation des dépendances
        CoyoteApplication coyoteApplication = (CoyoteApplication) getContext().getApplicationContext();
        ServiceRepository serviceRepository = coyoteApplication.getServiceRepository();

        // Création de la liste du menu
        this.menuViewModel = (ListMenuViewModel) menuViewModel;
        // The cast above throws ClassCastException for any MenuViewModel that is not a
        // ListMenuViewModel. This builds a fresh list view each time a new model is set.
        this.menuList = coyoteApplication.getViewFactoryProvider().getMenuViewFactory().getListMenuViewHolderFactory()
                .create(LayoutInflater.from(getContext()), this, this.menuViewModel, this.volumeViewModel).getListView();

        this.tutorialController = new MenuTutorialController(this, menuList, serviceRepository, tutorial -> {

            List<? extends MenuItemViewModel> menuItems = this.menuViewModel.getMenuItems();

            // le dernier élément de la liste n'est pas parcouru
            for(int i = 0; i< (menuList.getChildCount() - 1); i++) {

                Tutorial indexTutorial = menuItems.get(i).getTutorial();
                // This is an identity match, so an equal but distinct Tutorial object is not
                // found.
                if(indexTutorial!=null && indexTutorial == tutorial)
                    return i;
            }

            // INVALID_POSITION (-1) signals that no checked item holds the tutorial.
            return AdapterView.INVALID_POSITION;
        });

    }

    public final void stop() {
        volumeViewModel.unregisterListener();
        // Null until setMenuViewModel has run, so calling stop before that only unregisters the
        // volume listener.
        if (tutorialController != null) {
            tutorialController.cancelTutorials();
        }
    }

}
