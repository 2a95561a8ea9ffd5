/*
 * Adapts a FavoritesViewModel to the VoidAction interface: setViewModel stores the model and
 * returns this adapter, or null when the model is null, and execute calls requestAdd on the stored
 * model.
 */
package com.fenlerix.android.frontend.databinding;

import com.fenlerix.androidCommons.viewModel.favorites.FavoritesViewModel;
import com.fenlerix.utils.VoidAction;

public class FavoriteDestinationPageBindingImpl$VoidActionImpl implements VoidAction  {
        private FavoritesViewModel viewModel;
        public final FavoriteDestinationPageBindingImpl$VoidActionImpl setViewModel(FavoritesViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void execute() {
            viewModel.requestAdd();
        }
    }
