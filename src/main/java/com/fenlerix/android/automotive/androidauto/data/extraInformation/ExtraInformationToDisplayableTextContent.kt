package com.fenlerix.android.automotive.androidauto.data.extraInformation
