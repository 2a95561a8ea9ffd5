/*
 * Callback that receives a list of cell content as a single result.
 */
package com.fenlerix.libraries.geocontent.listener;

import com.fenlerix.libraries.geocontent.model.CellContent;

import java.util.List;

public interface CellContentResultListener {
    void onResult(List<CellContent> cellsList);
}
