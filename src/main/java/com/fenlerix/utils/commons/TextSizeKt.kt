package com.fenlerix.utils.commons
