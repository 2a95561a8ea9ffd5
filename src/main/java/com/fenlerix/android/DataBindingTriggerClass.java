/*
 * Declares an empty class carrying only the BindingBuildInfo data binding annotation.
 */
package com.fenlerix.android;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {}
