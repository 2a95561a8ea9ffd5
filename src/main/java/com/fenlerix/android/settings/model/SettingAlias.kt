package com.fenlerix.android.settings.model
