package com.midarel.common.widgets.slidebarview

import com.midarel.common.server.bean.SpaceItem

/**
 * Orders places by their index letter (pinyinName, "#" when the place has none), and within a
 * letter by the server's orderWeight, then by name. Letters compare as plain strings, so the "#"
 * group comes before A; the side bar itself lists "#" last (LetterSortComparator).
 */
class PlaceSortComparator : Comparator<SpaceItem> {
    override fun compare(o1: SpaceItem, o2: SpaceItem): Int {
        val letter = (o1.pinyinName ?: "#").compareTo(o2.pinyinName ?: "#")
        if (letter != 0) return letter
        // Smaller orderWeight comes first within a letter. Ties fall back to the name, so input
        // order only matters when weight and name both match.
        val weight = o1.orderWeight.compareTo(o2.orderWeight)
        if (weight != 0) return weight
        return o1.name.compareTo(o2.name)
    }
}
