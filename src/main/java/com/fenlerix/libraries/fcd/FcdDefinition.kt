package com.fenlerix.libraries.fcd
