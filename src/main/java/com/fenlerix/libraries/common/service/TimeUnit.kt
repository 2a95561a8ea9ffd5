package com.fenlerix.libraries.common.service

/**
 * Enum to describe available time units on user application
 */
enum class TimeUnit {
    /**
     * Name clashes with java.util.concurrent.TimeUnit, so import this package explicitly.
     */
    Seconds,// s
    Minutes,// m
    Hours// h
}
