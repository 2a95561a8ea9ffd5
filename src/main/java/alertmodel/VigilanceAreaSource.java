/*
 * Offers the same entered, left and updated streams and current list as VigilanceAreaCatalog,
 * without lookup by id.
 */
package alertmodel;

import io.reactivex.Observable;

import java.util.List;

public interface VigilanceAreaSource {
    Observable<VigilanceArea> observeEntered();

    Observable<VigilanceArea> observeLeft();

    List<VigilanceArea> getCurrent();

    Observable<VigilanceArea> observeUpdates();
}
