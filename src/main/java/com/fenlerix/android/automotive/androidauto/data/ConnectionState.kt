/*
 * Lists the three connection states a value of this type can take.
 */
package com.fenlerix.android.automotive.androidauto.data

enum class ConnectionState {
    UNKNOWN, CONNECTED, DISCONNECTED
}
