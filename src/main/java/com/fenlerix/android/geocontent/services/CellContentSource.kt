package com.fenlerix.android.geocontent.services

import com.fenlerix.libraries.geocontent.model.CellContent
import io.reactivex.Observable
interface CellContentSource {
    /**
     * Emits events when some [CellContent] have been added/removed for the given [zoomLevel] zoom level.
     * Data will be added by batch.
     */
    fun fetchCellContent(zoomLevel: Int): Observable<CellContentChange>

    /**
     * Additions carry the full cell content, while removals carry only the cell ids.
     */
    sealed class CellContentChange {
        data class CellContentAdded(val cellContentList: List<CellContent>) : CellContentChange()
        data class CellContentRemoved(val cellIdList: List<String>) : CellContentChange()
    }

}
