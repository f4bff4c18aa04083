/*
 * Stand-in for fingerprintcompat's AonFingerChangeCallback: told when the fingerprints enrolled
 * on the device differ from those recorded by FingerManager.updateFingerData.
 */
package com.codersun.fingerprintcompat;

public abstract class AonFingerChangeCallback {

    public abstract void onFingerDataChange();
}
