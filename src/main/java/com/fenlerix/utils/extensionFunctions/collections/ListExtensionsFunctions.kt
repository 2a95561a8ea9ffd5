package com.fenlerix.utils.extensionFunctions.collections
