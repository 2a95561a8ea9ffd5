package com.fenlerix.android.mobile.sos
