/*
 * Data-binding view model for a list of ItemViewModel rows, each wrapping one GuidanceStep. onJam
 * rebuilds the list from a RouteList through the converter, and onSource maps a guidance
 * instruction to the current step. Both then drop every row up to and including that step. The
 * selection field persists between calls, so a list rebuilt later is trimmed to the step already
 * reached. Rows are restriped after each change so that odd positions stay striped.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import instructions.GuidanceStep;

import app.guidance2.TrafficListener;

import app.mapper.RouteElementMapper;
import app.mapper.RouteListConverter;

import guidance.GuidanceInstructionEntity;

import coyote.service.ready.RouteList;

import app.routes.SegmentListHolder;

import java.util.Iterator;

public final class ItemListViewModel extends BaseObservable implements TrafficListener.JamListener, TrafficListener.SourceListener{
	/**
	 * Last step mapped in onSource; it stays null until the first call, and while it is null no
	 * trimming happens.
	 */
	private GuidanceStep selection;
	/**
	 * onJam swaps in a new list object, so anyone still holding the old list from getItems stops
	 * seeing updates.
	 */
	private ObservableArrayList items = new ObservableArrayList<>();
	private TrafficListener source;
	private RouteListConverter converter;
	private RouteElementMapper mapper;

	public ItemListViewModel(final TrafficListener source, final RouteListConverter converter, final RouteElementMapper mapper) {
		this.source = source;
		this.converter = converter;
		this.mapper = mapper;
	}

	/**
	 * Drops every item up to and including the selected step. A null selection
	 * or an unmatched step leaves the list unchanged.
	 */
	private void removeItemsUpToSelection() {
		GuidanceStep current = selection;
		if (current == null) {
			return;
		}
		int selectedIndex = -1;
		for (int index = 0; index < items.size(); ++index) {
			if (((ItemViewModel) items.get(index)).getItem().equals(current)) {
				selectedIndex = index;
				break;
			}
		}
		// Example: rows A, B, C, D with C selected give selectedIndex 2 and three removals at
		// index 0, which leaves only D. A later call with C finds no match and changes nothing.
		if (selectedIndex != -1) {
			for (int index = 0; index < selectedIndex + 1; ++index) {
				items.remove(0);
			}
			refreshItemStates();
		}
	}

	/**
	 * Row 0 is plain, row 1 striped, row 2 plain, and so on. It must rerun after removals, because
	 * shifting rows by an odd count would invert the pattern.
	 */
	private void refreshItemStates() {
		for (int i = 0; i < items.size(); ++i) {
			((ItemViewModel) items.get(i)).setStriped((i & 1) != 0);
		}
	}

	@Override
	public final void onSource(final GuidanceInstructionEntity instruction) {
		selection = mapper.mapRouteElement(instruction);
		removeItemsUpToSelection();
	}

	@Override
	public final void onJam(final RouteList routeList) {
		final ObservableArrayList<ItemViewModel> newItems = new ObservableArrayList();
		final SegmentListHolder segmentList = converter.mapRouteList(routeList);
		final Iterator<GuidanceStep> iterator = segmentList.getSegments().iterator();
		while (iterator.hasNext()) {
			newItems.add(new ItemViewModel(iterator.next()));
		}
		// Striping runs before the trim and again inside it when rows are removed.
		items = newItems;
		refreshItemStates();
		removeItemsUpToSelection();
		// Property 401 is raised because the items field now points at a new list, which observers
		// of the old list would not see. Removals in onSource are reported by the
		// ObservableArrayList itself.
		this.notifyPropertyChanged(401);
	}

	/**
	 * Hands this object to the source's handleJam and handleTrafficSource; stopListening uses
	 * handleSource and handleJamUpdate instead.
	 */
	public final void startListening() {
		source.handleJam(this);
		source.handleTrafficSource(this);
	}

	public final void stopListening() {
		source.handleSource(this);
		source.handleJamUpdate(this);
	}

	public final ObservableList<ItemViewModel> getItems() {
		return items;
	}
}
