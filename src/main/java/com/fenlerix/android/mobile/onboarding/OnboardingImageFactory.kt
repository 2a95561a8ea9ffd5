package com.fenlerix.android.mobile.onboarding
