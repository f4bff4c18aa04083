/*
 * ViewHolder wrapping a view binding whose root becomes the item view.
 */
package com.midarel.common.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseHolder<T : ViewBinding>(val mBind: T) : RecyclerView.ViewHolder(mBind.root)
