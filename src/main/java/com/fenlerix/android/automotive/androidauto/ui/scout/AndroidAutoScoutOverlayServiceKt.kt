package com.fenlerix.android.automotive.androidauto.ui.scout
