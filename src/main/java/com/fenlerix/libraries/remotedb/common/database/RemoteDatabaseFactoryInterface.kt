/*
 * Builds a RemoteDatabaseInterface from a Configuration, so callers depend only on these
 * interfaces.
 */
package com.fenlerix.libraries.remotedb.common.database

import com.fenlerix.libraries.remotedb.common.configuration.Configuration

interface RemoteDatabaseFactoryInterface {
    fun build(configuration: Configuration) : RemoteDatabaseInterface
}
