/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

class AndroidAutoKoinManager
