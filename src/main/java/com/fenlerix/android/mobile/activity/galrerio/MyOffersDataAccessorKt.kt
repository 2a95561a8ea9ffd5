package com.fenlerix.android.mobile.activity.galrerio
