package com.midarel.common.manger

import io.reactivex.disposables.Disposable

/**
 * Running requests by tag, so a caller can stop them by the same tag: a presenter, a file path,
 * a message id or a fixed name such as "HomeOverViewData". Several requests may share one tag.
 */
class RxApiManager private constructor() {

    /**
     * Tags are matched by equals: two equal strings share one entry, while two presenters stay
     * apart unless their class overrides equals.
     */
    private val disposables = LinkedHashMap<Any, MutableList<Disposable>>()

    /**
     * Registers [disposable] under [tag]; CityObserver does this for every request it subscribes.
     */
    @Synchronized
    fun add(tag: Any, disposable: Disposable) {
        // A tag's list is made on first use, so any tag can be added without setup.
        disposables.getOrPut(tag) { ArrayList() }.add(disposable)
    }

    /**
     * Drops one finished request from [tag] without disposing it.
     */
    @Synchronized
    fun remove(tag: Any, disposable: Disposable) {
        val list = disposables[tag] ?: return
        list.remove(disposable)
        // An emptied tag is dropped, so finished requests leave no entries behind.
        if (list.isEmpty()) {
            disposables.remove(tag)
        }
    }

    /**
     * Drops every request under [tag] without disposing them.
     */
    @Synchronized
    fun remove(tag: Any?) {
        if (tag != null) {
            disposables.remove(tag)
        }
    }

    /**
     * Disposes every request under [tag] that is still running and drops the tag.
     */
    fun cancel(tag: Any?) {
        if (tag == null) {
            return
        }
        // Taken out under the lock and disposed outside it, so other threads are not held up while
        // the requests are torn down.
        val list = synchronized(this) { disposables.remove(tag) } ?: return
        for (disposable in list) {
            // A request also held under a second tag (its presenter) stays listed there until that
            // tag is cancelled or the request ends.
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * Disposes every registered request.
     */
    fun cancelAll() {
        val all = synchronized(this) {
            // A request held under two tags appears twice here; the isDisposed check skips the
            // second.
            val copy = disposables.values.flatten()
            disposables.clear()
            copy
        }
        for (disposable in all) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    companion object {
        private val sInstance: RxApiManager by lazy { RxApiManager() }

        @JvmStatic
        fun getInstance(): RxApiManager = sInstance
    }
}
