/*
 * Provides MapAreaHolder by constructing a fresh instance on each invoke, with nothing resolved
 * from the scope and the parameters ignored.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.data.map.MapAreaHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object MapAreaHolderFactory : Function2<Scope, DefinitionParameters, MapAreaHolder> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MapAreaHolder {
        return MapAreaHolder()
    }
}
