/*
 * Binder subclass that adds no fields or methods of its own.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.os.Binder;

public class MLCertificationController extends Binder {

}
