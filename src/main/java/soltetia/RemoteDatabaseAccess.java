/*
 * Declares remote database access keyed by client name. fetch delivers a string map, store reports
 * through a load callback, and query streams typed items that match a filter string. A nested
 * static helper forwards store calls to a given instance.
 */
package soltetia;

import com.fenlerix.coyote.services.remoteDb.RemoteDatabase;

public interface RemoteDatabaseAccess {

    void fetch(RemoteDatabase remoteDb, String clientName, MapCallback mapCallback, boolean isCacheEnabled);

    void store(RemoteDatabase remoteDb, String clientName, LoadCallback loadCallback, boolean isCacheEnabled);

    <E> void query(RemoteDatabase remoteDB, String clientName, String filter, ItemCallback<E> itemCallback);

    final class RemoteDatabaseAccessDefaults {

        // 默认参数版本：最后一个布尔参数始终以 true 调用
        public static void storeWithDefaults(RemoteDatabaseAccess instance, RemoteDatabase remoteDb, String clientName, LoadCallback loadCallback, boolean isCacheEnabled, int __dummy__, Object __constructor_marker__) {
            instance.store(remoteDb, clientName, loadCallback, true);
        }
    }
}
