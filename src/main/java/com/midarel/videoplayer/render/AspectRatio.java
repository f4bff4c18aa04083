package com.midarel.videoplayer.render;

/**
 * How the render view sizes the video inside its container.
 */
public enum AspectRatio {
    /** The whole picture is shown, as large as the container allows, keeping its proportions. */
    AspectRatio_FIT_PARENT
}
