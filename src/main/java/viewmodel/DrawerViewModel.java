/*
 * Bindable drawer state. It publishes the open flag through LiveData and data-binding property
 * 650, and owns an ItemListViewModel that supplies the menu items. Changes to property 401 on the
 * list model are re-raised as this object's own. Opening replaces the list model and calls
 * stopListening on it, and closing calls startListening on the current one.
 */
package viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.guidance2.TrafficListener;
import app.mapper.RouteElementMapper;
import app.mapper.RouteListConverter;
import app.resource2.ResourceHandle;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.ItemViewModel;

public final class DrawerViewModel extends BaseObservable implements ResourceHandle {
	private final MutableLiveData<Boolean> openState;
	/**
	 * Raw-typed public alias of openState, so observers read the same LiveData that setOpen
	 * writes.
	 */
	public final MutableLiveData openStateLive;
	private final TrafficListener locator;
	private final RouteElementMapper dataSource;
	private final RouteListConverter resources;
	private final DrawerListener listener;
	private ItemListViewModel contentViewModel;
	private final Observable.OnPropertyChangedCallback contentCallback;
	private boolean open;

	public DrawerViewModel(TrafficListener locator, RouteElementMapper dataSource, RouteListConverter resources, DrawerListener listener) {
		this.openState = new MutableLiveData<>();
		this.openStateLive = this.openState;
		this.contentCallback = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Forwards only property 401, raising it from this object so bindings on the
				// drawer see list changes.
				if (propertyId == 401) {
					DrawerViewModel.this.notifyPropertyChanged(401);
				}

			}
		};
		this.locator = locator;
		this.dataSource = dataSource;
		this.resources = resources;
		this.listener = listener;
		this.rebind();
	}

	/**
	 * Detaches the callback from the old list model first so the discarded model stops forwarding
	 * changes. It then raises 401 because getMenuItems now returns the new model's list.
	 */
	private void rebind() {
		ItemListViewModel previous = this.contentViewModel;
		if (previous != null) {
			previous.removeOnPropertyChangedCallback(this.contentCallback);
		}

		this.contentViewModel = new ItemListViewModel(this.locator, this.resources, this.dataSource);
		this.contentViewModel.addOnPropertyChangedCallback(this.contentCallback);
		this.notifyPropertyChanged(401);
	}

	/**
	 * Updates the field and LiveData before touching the list model, then always raises 650. For
	 * example, toggle on a closed drawer calls setOpen(true), which rebinds and then stops
	 * listening.
	 */
	public final void setOpen(boolean open) {
		this.open = open;
		this.openState.setValue(open);
		if (open) {
			this.rebind();
			this.contentViewModel.stopListening();
		} else {
			this.contentViewModel.startListening();
		}

		this.notifyPropertyChanged(650);
	}

	public final void closeAndNotify() {
		this.setOpen(false);
		this.listener.onDismiss();
	}

	@Override
	public void close() {
		this.setOpen(false);
	}

	@Override
	public boolean isOpen() {
		return this.open;
	}

	public final ObservableList<ItemViewModel> getMenuItems() {
		return this.contentViewModel.getItems();
	}

	public final void toggle() {
		this.setOpen(!this.open);
	}

	public interface DrawerListener {
		void onDismiss();
	}
}
