package com.fenlerix.coyote.positioning;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
