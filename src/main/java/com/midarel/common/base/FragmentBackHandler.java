/*
 * Callback for a fragment to handle or pass on a back press.
 */
package com.midarel.common.base;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
