/*
 * Builds the jalvenor list view inside a container and returns a handler that binds a drawer view
 * model to it. createView chains a bitmap renderer, an instruction drawable cache and a cached
 * drawable provider. It inflates the layout into the container and binds the theme resources as
 * the state model and an instruction factory as the list model. The returned holder keeps the
 * binding and lifecycle owner. Each handleEvent call sets the header model and subscribes an
 * observer that scrolls the list to the top while the drawer is open.
 */
package jalvenor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenlerix.android.R;

import alert.MapThemeResources;

import app.databinding.SubscriptionListBinding;

import app.events2.EventHandler;
import app.events2.ViewFactory;

import app.instructions.InstructionBitmapRenderer;
import app.instructions.InstructionDrawableCache;

import app.jalvenor.JalvenorInstructionFactory;

import drawable.cache.CachedDrawableProvider;

import viewmodel.DrawerViewModel;

/**
 * Presenter for jalvenor.
 */
public final class JalvenorPresenter implements ViewFactory {

    private MapThemeResources viewModel;

    public JalvenorPresenter(MapThemeResources viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public EventHandler createView(LayoutInflater inflater, ViewGroup container, LifecycleOwner lifecycleOwner) {
        // Each call builds its own renderer, cache and provider from the container's resources,
        // and the same viewModel feeds all three.
        CachedDrawableProvider drawableProvider = new CachedDrawableProvider(new InstructionDrawableCache(new InstructionBitmapRenderer(viewModel, container.getResources()), viewModel), viewModel);
        // attachToParent is true, so the inflated layout is already added to container when
        // createView returns.
        SubscriptionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.jalvenor_view_mobile, container, true);
        binding.setStateModel(viewModel);
        binding.setListModel(new JalvenorInstructionFactory(viewModel, drawableProvider));
        return new JalvenorViewHolder(binding, lifecycleOwner);
    }

    /**
     * A view holder for keeping references on both binding and lifecycle owner
     */
    private final class JalvenorViewHolder implements EventHandler {
        private SubscriptionListBinding binding;

        // scrolls the list back to the top when the drawer opens
        private final Observer<Boolean> blockingObserver = new Observer<Boolean>() {
            // Runs on each open-state change delivered while lifecycleOwner is active, but acts
            // only on a true value.
            @Override
            public void onChanged(Boolean open) {
                if(open){
                    binding.list.scrollToPosition(0);
                }
            }
        };

        private LifecycleOwner lifecycleOwner;
        JalvenorViewHolder(SubscriptionListBinding binding, LifecycleOwner lifecycleOwner){
            this.binding = binding;
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public void handleEvent(DrawerViewModel viewModel) {
            // A null model clears the header, and the observer stays on whatever model it was last
            // attached to.
            binding.setHeaderModel(viewModel);
            if(viewModel != null){
                // Removing first keeps a single registration when the same view model is passed
                // again.
                viewModel.openStateLive.removeObserver(blockingObserver);
                viewModel.openStateLive.observe(lifecycleOwner, blockingObserver);
            }
        }
    }
}
