package app.viewmodel;

import androidx.databinding.BaseObservable;

import instructions.GuidanceStep;

/**
 * One road-book row: a guidance step, striped on every other row.
 */
public final class ItemViewModel extends BaseObservable {
	private final GuidanceStep item;
	private boolean striped;

	public ItemViewModel(final GuidanceStep item) {
		this.item = item;
	}

	public final GuidanceStep getItem() {
		return item;
	}

	public final boolean isStriped() {
		return striped;
	}

	public final void setStriped(final boolean striped) {
		this.striped = striped;
		notifyChange();
	}
}
