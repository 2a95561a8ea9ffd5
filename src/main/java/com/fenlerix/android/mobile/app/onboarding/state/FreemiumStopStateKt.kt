package com.fenlerix.android.mobile.app.onboarding.state
