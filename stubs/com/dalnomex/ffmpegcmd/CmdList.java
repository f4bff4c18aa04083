/*
 * Stand-in for the ffmpeg-cmd library's CmdList (the Java side of the native ffmpeg module): an
 * argument vector built by chained appends, printed as the command line it stands for.
 */
package com.dalnomex.ffmpegcmd;

import java.util.ArrayList;

public class CmdList extends ArrayList<String> {

    public CmdList append(String s) {
        add(s);
        return this;
    }

    @Override
    public String toString() {
        return String.join(" ", this);
    }
}
