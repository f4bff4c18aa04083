package com.midarel.common.utils

class FixList<T : Any>(private val length: Int) : ArrayList<T>() {
    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    fun addFirst(data: T) {
        // When the list is full and the item is new, the last item is removed to make room at the front.
        if (this.size >= length && !this.contains(data)) {
            val index = length - 1
            removeAt(index)
        }
        // An item already in the list is moved to the front instead of being added twice.
        if (this.contains(data)) {
            removeAt(this.indexOf(data))
        }
        add(0, data)
    }


}
