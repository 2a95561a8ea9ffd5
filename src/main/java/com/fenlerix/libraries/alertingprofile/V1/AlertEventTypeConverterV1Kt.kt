package com.fenlerix.libraries.alertingprofile.V1
