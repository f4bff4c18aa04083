package com.midarel.common.listener

import androidx.fragment.app.Fragment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps a registry of fragments and offers a back press to each in registration order, stopping at
 * the first that consumes it; fragments register and unregister themselves.
 */
object BackPressedManager {

    /**
     * Copy-on-write, so registering or removing during the loop does not throw; the same fragment
     * can be added twice.
     */
    private val mFragments = CopyOnWriteArrayList<Fragment>()

    fun checkBackPressed(): Boolean {
        if (mFragments.isEmpty()) {
            return false
        }

        mFragments.forEach {
            if (isBackPressedHandled(it)) {
                return true
            }
        }

        return false
    }

    private fun isBackPressedHandled(fragment: Fragment): Boolean {
        // Fragments that don't implement IBackPressedListener, aren't visible or lack the
        // user-visible hint are skipped without calling onBackPressed.
        return fragment is IBackPressedListener && fragment.isVisible && fragment.userVisibleHint && (fragment as IBackPressedListener).onBackPressed()
    }

    fun registerBackPressedListener(fragment: Fragment) {
        mFragments.add(fragment)
    }

    fun unRegisterBackPressedListener(fragment: Fragment) {
        mFragments.remove(fragment)
    }

}
