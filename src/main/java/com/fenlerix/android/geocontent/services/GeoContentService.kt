/*
 * Delivers geographic content for a cell as a stream of status events. Each event either adds
 * content objects or removes cells by their string ids.
 */
package com.fenlerix.android.geocontent.services

import com.fenlerix.libraries.geocontent.model.CellContent
import io.reactivex.Observable

interface GeoContentService {

    sealed class CellContentStatus {
        data class CellContentAdded(val cellContentList: List<CellContent>) : CellContentStatus()
        data class CellContentRemoved(val cellIdList: List<String>) : CellContentStatus()
    }

    fun requestCellContent(cellId: Int): Observable<CellContentStatus>
}
