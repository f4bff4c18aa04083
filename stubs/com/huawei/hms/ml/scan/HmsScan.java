/*
 * Stand-in for Huawei Scan Kit's HmsScan (com.huawei.hms.ml.scan; the kit runs native decoders):
 * one decoded code.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {

    public static final int QRCODE_SCAN_TYPE = 1;

    /**
     * Only the text; Scan Kit adds type and corners.
     */
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
