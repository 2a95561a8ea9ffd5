package com.fenlerix.androidCommons.activity

/**
 * Interface allowing to declare that an activity is running as a background task.
 */
interface BackgroundActivity
