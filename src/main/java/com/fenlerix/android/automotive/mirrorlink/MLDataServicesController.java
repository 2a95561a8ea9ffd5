/*
 * An empty Binder subclass with no members of its own.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.os.Binder;

public class MLDataServicesController extends Binder {
}
