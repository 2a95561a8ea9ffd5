/*
 * Callback reporting cell content added as full entries and removed as lists of key strings.
 */
package com.fenlerix.libraries.geocontent.listener;

import com.fenlerix.libraries.geocontent.model.CellContent;

import java.util.List;

public interface CellContentListener {
    void onCellContentAdded(List<CellContent> cellContentList);
    void onCellContentRemoved(List<String> listKeys);
}
