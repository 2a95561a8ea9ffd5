package alertmodel;

import io.reactivex.m_2;

import java.util.List;

/**
 * Exposes enter, leave and update streams together with the areas current now.
 */
public interface VigilanceAreaSource {
    m_2<VigilanceArea> observeEntered();

    m_2<VigilanceArea> observeLeft();

    List<VigilanceArea> getCurrent();

    m_2<VigilanceArea> observeUpdates();
}
