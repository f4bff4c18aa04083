/*
 * Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions: how ScanUtil.decodeWithBitmap looks for
 * codes. Photo mode searches a whole still picture harder.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final boolean photoMode;

    private HmsScanAnalyzerOptions(Creator creator) {
        photoMode = creator.photoMode;
    }

    /**
     * Scan types can't be set, unlike Scan Kit.
     */
    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
