package app.drasatro;

import io.reactivex.m_2;

import java.util.List;

/**
 * Declarable alerts, available by id, as a list, or as a stream.
 */
public interface DrasaTroCatalog {
    DeclarableAlert getAlert(int id);

    List<DeclarableAlert> getAlerts();

    m_2<List<DeclarableAlert>> observeAlerts();
}
