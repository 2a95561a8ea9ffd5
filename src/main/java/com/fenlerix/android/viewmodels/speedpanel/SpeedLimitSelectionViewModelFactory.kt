/*
 * A ViewModelProvider.Factory subtype that declares no members of its own.
 */
package com.fenlerix.android.viewmodels.speedpanel

import androidx.lifecycle.ViewModelProvider

interface SpeedLimitSelectionViewModelFactory: ViewModelProvider.Factory
