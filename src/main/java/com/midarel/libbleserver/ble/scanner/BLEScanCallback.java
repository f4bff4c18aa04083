package com.midarel.libbleserver.ble.scanner;

import com.midarel.libbleserver.ble.entity.ScanBLEResult;

/**
 * Receives what a BLEScanner hears. onLeScan comes once per advertisement that passes the
 * scanner's filters; onScanCycleFinish at the end of every scan period.
 */
public interface BLEScanCallback {

    void onLeScan(ScanBLEResult scanBLEResult);

    /**
     * Comes on the main looper, even when nothing was heard during the cycle.
     */
    void onScanCycleFinish();
}
