package com.fenlerix.utils
