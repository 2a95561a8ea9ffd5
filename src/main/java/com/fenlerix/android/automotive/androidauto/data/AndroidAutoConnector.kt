/*
 * Member-less interface that serves only as a marker type for the Android Auto connector.
 */
package com.fenlerix.android.automotive.androidauto.data

interface AndroidAutoConnector
