package com.fenlerix.utils;

final public class BuildConfig {
}
