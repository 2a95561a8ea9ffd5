package app.jalvenor;

import com.fenlerix.android.R;

import drawable.DrawableProvider;

import instructions.RoadbookInstructionItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import roadbookdrawable.JalvenorDrawableProvider;

/**
 * Gives every jalvenor instruction the same mobile item layout and passes both drawable providers
 * to that layout as binding extras.
 */
public final class JalvenorInstructionBinding implements OnItemBind<RoadbookInstructionItem> {
    public final DrawableProvider model;
    public final JalvenorDrawableProvider viewModel;

    public JalvenorInstructionBinding(DrawableProvider model, JalvenorDrawableProvider viewModel) {
        this.model = model;
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, RoadbookInstructionItem jalvenorInstructionItem) {
        // Position and item are not consulted, so every row gets an identical layout.
        itemBinding.set(353, R.layout.jalvenor_instruction_item_mobile);
        itemBinding.bindExtra(956, model);
        itemBinding.bindExtra(735, viewModel);
    }
}
