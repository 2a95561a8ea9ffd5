package com.lordevia.tutohelper;

public final class BuildConfig {
}
