package com.fenlerix.utils.extensionFunctions.string
