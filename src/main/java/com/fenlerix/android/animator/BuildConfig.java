package com.fenlerix.android.animator;

public final class BuildConfig {}
