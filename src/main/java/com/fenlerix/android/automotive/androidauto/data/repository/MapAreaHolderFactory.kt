package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.data.map.MapAreaHolder
import org.koin.core.scope.Scope
import zt.a_2

/**
 * Ignores both arguments and returns a new holder on every call.
 */
object MapAreaHolderFactory : Function2<Scope, a_2, MapAreaHolder> {
    override fun invoke(p1: Scope, p2: a_2): MapAreaHolder {
        return MapAreaHolder()
    }
}
