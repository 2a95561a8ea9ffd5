/*
 * Marks a data-binding Observable; it declares no members of its own.
 */
package com.fenlerix.androidCommons.viewModel.speed;

import androidx.databinding.Observable;

public interface AnimationProvider extends Observable {

}
