package com.fenlerix.android;

public final class BuildConfig {}
