package com.fenlerix.libraries.alertingprofile
