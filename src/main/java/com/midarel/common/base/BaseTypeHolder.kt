/*
 * ViewHolder keeping a view binding and the view type it was built for.
 */
package com.midarel.common.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseTypeHolder<T : ViewBinding>(val bind: T, val type: Int) : RecyclerView.ViewHolder(bind.root)
