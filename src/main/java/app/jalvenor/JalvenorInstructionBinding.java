package app.jalvenor;

import com.fenlerix.android.R;

import alert.MapThemeResources;

import app.viewmodel.ItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import roadbookdrawable.JalvenorDrawableProvider;

/**
 * Gives every jalvenor instruction the same mobile item layout and passes both drawable providers
 * to that layout as binding extras.
 */
public final class JalvenorInstructionBinding implements OnItemBind<ItemViewModel> {
    public final MapThemeResources model;
    public final JalvenorDrawableProvider viewModel;

    public JalvenorInstructionBinding(MapThemeResources model, JalvenorDrawableProvider viewModel) {
        this.model = model;
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, ItemViewModel jalvenorInstructionItem) {
        // Position and item are not consulted, so every row gets an identical layout.
        itemBinding.set(353, R.layout.jalvenor_instruction_item_mobile);
        itemBinding.bindExtra(956, model);
        itemBinding.bindExtra(735, viewModel);
    }
}
