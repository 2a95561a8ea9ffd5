package alert.update;

import io.reactivex.m_2;

/**
 * Single method that returns an m_2 typed on AlertUpdateDisplay.
 */
public interface StateProvider {
    m_2<AlertUpdateDisplay> observeState();
}
