package com.cydavo.library.thirdparty.protobuf;

public final class R {

    private R() {
    }
}
