package com.midarel.common.iwidget

/**
 * Start and stop of a fragment as the user sees it: on resume and stop while it is the visible
 * page, and when a pager shows or hides it.
 */
interface IOnFragmentStart {
    /**
     * Also runs when a pager shows the page, so it may come many times while the fragment stays
     * resumed.
     */
    fun onFragmentStart()

    /**
     * Undo here what onFragmentStart began; it also runs when a pager hides the page.
     */
    fun onFragmentStop()
}
