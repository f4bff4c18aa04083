package com.dalnomex.ffmpegcmd;

public final class R {
    private R() { // 私有构造函数，防止实例化
    }
}
