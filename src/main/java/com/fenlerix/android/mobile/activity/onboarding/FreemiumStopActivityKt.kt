package com.fenlerix.android.mobile.activity.onboarding
