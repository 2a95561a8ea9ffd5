/*
 * Static binding helpers for the declaration pager. bindPager builds a DeclarationPagerAdapter
 * once per ViewPager from services found through Koin and the application's module factory. It
 * refreshes that adapter when the view model reports a change and mirrors the selected page into
 * an ObservableInt. fillGrid lays out one page's item views in a GridLayout, padding with empty
 * cells up to six. attachTouchScale gives an item a press-to-shrink effect that calls updateAlert
 * on release, and layoutParamsFor supplies the cell placement that both grid loops share.
 */
package app.declaration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.view.ObservableInt;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoaderService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import declaration.AlertDeclaration2;
import app.lifecycle.LifecycleBinder;
import app.ui.panel.ViewFactory;
import app.viewfactory.ViewModelFactory;

/**
 * Helpers binding alert declaration views to their view models.
 */
public final class DeclarationViews {

    private static GridLayout.LayoutParams layoutParamsFor(int index, GridLayout grid) {
        // Fills row by row: with 3 columns, index 4 gives row 1, col 1.
        int row = index / grid.getColumnCount();
        int col = index % grid.getColumnCount();
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(row, 1, GridLayout.FILL, 1.0f), GridLayout.spec(col, 1, GridLayout.FILL, 1.0f));
        // Zero width and height, together with weight 1 on both specs, let the grid split its
        // space evenly among the cells instead of sizing them to their content.
        params.width = 0;
        params.height = 0;
        return params;
    }

    public static void bindPager(ViewPager pager, DrasaTroViewModel viewModel, ObservableInt selectedPage) {
        // All setup, including both callbacks, happens inside this check, so calls that find
        // pager.getAdapter() non-null register nothing twice.
        if (pager.getAdapter() == null) {
            final CoyoteApplication application = (CoyoteApplication) pager.getContext().getApplicationContext();
            DrasaTroService declarationService = KoinJavaComponent.get(DrasaTroService.class);
            ViewFactory viewFactory = application.getModuleFactory().getViewModelFactory().getMainViewModel();
            ImageLoader imageLoader = (ImageLoader) KoinJavaComponent.get(ImageLoaderService.class);
            final DeclarationPagerAdapter adapter = new DeclarationPagerAdapter(viewFactory, viewModel, declarationService, imageLoader);
            // Chunks are built before the adapter is set, so the first getCount the pager reads
            // already counts the pages.
            adapter.refresh();
            adapter.notifyDataSetChanged();
            pager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive, so their holders stay in the
            // adapter for refresh to update.
            pager.setOffscreenPageLimit(2);
            viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // 0 is the id that data binding passes for a change to all properties, as
                    // notifyChange sends.
                    if (propertyId == 175 ||
                            propertyId == 0) {
                        // When the view model is not open, the pager selection is reset to the
                        // first page.
                        if (!viewModel.isOpen()
                            && selectedPage.getValue() > 0
                        ) {
                            selectedPage.setValue(0);
                        }
                        // Rebuilds pages only while shown and not busy.
                        if (!viewModel.isUpdating()
                                && viewModel.isOpen()) {
                            adapter.refresh();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            // Copies the selected page's index into selectedPage.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int px) { }

                @Override
                public void onPageSelected(int i) {
                    selectedPage.setValue(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) { }

            });
        }
    }

    public static void fillGrid(GridLayout grid, DrasaTroViewModel viewModel, List<DrasaTroItemViewModel> items) {
        // Clears the old children so that a rebind does not append a second set of cells.
        if (grid.getChildCount() != 0) {
            grid.removeAllViews();
        }
        for (int i = 0; i < items.size(); i++) {
            DrasaTroItemViewModel item = items.get(i);
            Context context = grid.getContext();
            CoyoteApplication application = (CoyoteApplication) context.getApplicationContext();
            ViewModelFactory viewModelFactory = application.getModuleFactory().getViewModelFactory();
            // The lifecycle owner is looked up again from LifecycleBinder for each item view that
            // is built.
            LifecycleOwner owner = KoinJavaComponent.get(LifecycleBinder.class).getOwner();
            final View view = viewModelFactory.getMainViewModel().createDrasaTroItem(
                    LayoutInflater.from(context),
                    grid,
                    viewModel,
                    item,
                    owner
            );
            // The cell index matches the item's position in the list, so items fill the grid row
            // by row.
            view.setLayoutParams(layoutParamsFor(i, grid));
            grid.addView(view);
        }
        // Add placeholder for remaining items.
        for (int i = items.size(); i < 6; i++) {
            // Empty ImageViews fill the remaining cells up to six so every page keeps the same
            // layout; two items add placeholders at indexes 2 to 5, while more than six items add
            // none.
            ImageView placeholder = new ImageView(grid.getContext());
            placeholder.setLayoutParams(layoutParamsFor(i, grid));
            grid.addView(placeholder);
        }
    }

    public static void attachTouchScale(ViewGroup interactive, DrasaTroViewModel viewModel, AlertDeclaration2 drasaTro) {
        // A one-element array lets the anonymous listener change the flag, which a plain local
        // could not be reassigned from.
        final boolean[] pressed = new boolean[1];
        interactive.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks the view to 85% while pressed; returning true consumes the event
                        // so that later events of this gesture reach the listener.
                        interactive.setScaleX(.85f);
                        interactive.setScaleY(.85f);
                        pressed[0] = true;
                        return true;
                    case MotionEvent.ACTION_UP:
                        interactive.setScaleX(1.F);
                        interactive.setScaleY(1.F);
                        // updateAlert runs only if the press was not cancelled by a move out of
                        // bounds or by a cancel event.
                        if (pressed[0]) {
                            viewModel.updateAlert(drasaTro);
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        // The scale is restored only while pressed; pressed is false only
                        // initially or after a reset that already restored it.
                        if (pressed[0]) {
                            interactive.setScaleX(1.F);
                            interactive.setScaleY(1.F);
                            pressed[0] = false;
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        int scrollThreshold = 12;
                        // Leaving the view by more than 12 px on any side cancels the press: with
                        // width 100, x = 113 cancels while x = 112 does not; these limits are in
                        // the view's own coordinates.
                        if (x < -12
                                || y < -12
                                || x > v.getWidth() + scrollThreshold
                                || y > v.getHeight() + scrollThreshold) {
                            interactive.setScaleX(1.F);
                            interactive.setScaleY(1.F);
                            pressed[0] = false;
                        }
                        return true;
                }
                return false;
            }
        });
    }

}
