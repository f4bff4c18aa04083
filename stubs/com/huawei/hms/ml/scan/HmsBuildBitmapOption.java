/*
 * Stand-in for Huawei Scan Kit's HmsBuildBitmapOption: how ScanUtil.buildBitmap draws a code.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int backgroundColor;
    public final int margin;
    public final int codeColor;

    private HmsBuildBitmapOption(Creator creator) {
        backgroundColor = creator.backgroundColor;
        margin = creator.margin;
        codeColor = creator.codeColor;
    }

    public static class Creator {
        private int backgroundColor = Color.WHITE;
        private int margin = 1;
        /**
         * codeColor is always black here, since this stub has no setter for it; Scan Kit's Creator
         * sets it with setBitmapColor.
         */
        private int codeColor = Color.BLACK;

        public Creator setBitmapBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
