/*
 * Builds a list item binding that draws each SosItemViewModel with the call_item layout and passes
 * the map theme resources to every row as an extra variable.
 */
package app.callitem;

import com.fenlerix.android.R;

import alert.MapThemeResources;

import app.location.viewmodel.SosItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class CallItemBinding {

    public ItemBinding<SosItemViewModel> itemBinding;

    public CallItemBinding(MapThemeResources mapThemeResources) {
        // 915 and 956 are data binding variable ids
        itemBinding = ItemBinding.of(915, R.layout.call_item);
        itemBinding.bindExtra(956, mapThemeResources);
    }
}
