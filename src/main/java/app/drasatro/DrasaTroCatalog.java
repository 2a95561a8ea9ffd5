/*
 * Catalog of declarable alerts that can be looked up by id, listed at once, or observed as an
 * RxJava stream of lists.
 */
package app.drasatro;

import io.reactivex.Observable;

import java.util.List;

public interface DrasaTroCatalog {
    DeclarableAlert getAlert(int id);

    List<DeclarableAlert> getAlerts();

    Observable<List<DeclarableAlert>> observeAlerts();
}
