/*
 * Collects cell contents handed in by the caller for the library to poll. onResultAvailable
 * replaces the stored list and sets the flag, isResultAvailable reports the flag, and getResult
 * returns a copy. All three lock m_result, so a reader sees either the old list or the whole new
 * one.
 */
package com.fenlerix.libraries.alerting.model;

import com.fenlerix.libraries.geocontent.model.CellContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the library the content of the map cells it asked for.
 */
public class FetchCellContentEmitter {

    private final List<CellContent> m_result = new ArrayList<>();
    /**
     * Guarded by m_result's lock. Once set it stays true, and a later onResultAvailable only
     * replaces the content; null input stores an empty list but still marks a result available.
     */
    private boolean m_available;

    public void onResultAvailable(List<CellContent> cellContents) {
        synchronized (m_result) {
            m_result.clear();
            if (cellContents != null) {
                m_result.addAll(cellContents);
            }
            m_available = true;
        }
    }

    public boolean isResultAvailable() {
        synchronized (m_result) {
            return m_available;
        }
    }

    public List<CellContent> getResult() {
        synchronized (m_result) {
            return new ArrayList<>(m_result);
        }
    }
}
