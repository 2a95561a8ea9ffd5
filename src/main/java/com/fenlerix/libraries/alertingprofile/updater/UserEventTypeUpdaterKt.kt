package com.fenlerix.libraries.alertingprofile.updater
