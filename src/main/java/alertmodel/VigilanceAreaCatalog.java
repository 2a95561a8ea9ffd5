/*
 * Exposes vigilance areas as streams of entries, exits and updates, plus a list of current areas
 * and lookup by id.
 */
package alertmodel;

import io.reactivex.Observable;

import java.util.List;

public interface VigilanceAreaCatalog {
    Observable<VigilanceArea> observeEntered();

    Observable<VigilanceArea> observeLeft();

    List<VigilanceArea> getCurrent();

    Observable<VigilanceArea> observeUpdates();

    VigilanceArea getById(String id);
}
