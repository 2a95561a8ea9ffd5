package com.fenlerix.libraries.alertingprofile.V1.abtesting.model
