package com.fenlerix.utils.extensionFunctions
