/*
 * Stand-in for fingerprintcompat's SimpleFingerCheckCallback (com.codersun.fingerprintcompat,
 * served only from JitPack): the outcome of one fingerprint check.
 */
package com.codersun.fingerprintcompat;

public abstract class SimpleFingerCheckCallback {

    public abstract void onSucceed();

    public abstract void onError(String error);

    public abstract void onCancel();
}
