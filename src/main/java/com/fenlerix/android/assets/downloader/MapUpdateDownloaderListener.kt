/*
 * Member-less interface that marks objects that can be registered with a map update downloader.
 */
package com.fenlerix.android.assets.downloader

interface MapUpdateDownloaderListener
