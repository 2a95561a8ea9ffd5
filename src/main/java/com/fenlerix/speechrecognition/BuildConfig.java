package com.fenlerix.speechrecognition;

public final class BuildConfig {
}
