package com.fenlerix.android.icoyote.services.alerting
