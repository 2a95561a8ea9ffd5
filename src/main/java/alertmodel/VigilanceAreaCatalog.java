package alertmodel;

import io.reactivex.m_2;

import java.util.List;

/**
 * Same streams as VigilanceAreaSource, plus lookup of one area by its id.
 */
public interface VigilanceAreaCatalog {
    m_2<VigilanceArea> observeEntered();

    m_2<VigilanceArea> observeLeft();

    List<VigilanceArea> getCurrent();

    m_2<VigilanceArea> observeUpdates();

    VigilanceArea getById(String id);
}
