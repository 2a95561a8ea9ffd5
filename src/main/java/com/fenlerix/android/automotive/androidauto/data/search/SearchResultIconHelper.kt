/*
 * Declares an empty singleton object that holds no members.
 */
package com.fenlerix.android.automotive.androidauto.data.search

object SearchResultIconHelper {


}
