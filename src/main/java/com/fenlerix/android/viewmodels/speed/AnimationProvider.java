/*
 * Observable type for bindings; it adds no members of its own.
 */
package com.fenlerix.android.viewmodels.speed;

import androidx.databinding.Observable;

public interface AnimationProvider extends Observable {

}
