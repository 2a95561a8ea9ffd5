package com.fenlerix.android.mobile
