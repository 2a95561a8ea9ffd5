package com.fenlerix.android.lottie;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

}
