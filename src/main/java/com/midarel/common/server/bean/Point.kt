package com.midarel.common.server.bean

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Extends the platform Point so it can be passed where android.graphics.Point is expected. The
 * parent is not Serializable, so x and y are written and read here.
 */
class Point(xP: Int, yP: Int) : android.graphics.Point(xP, yP), Serializable {
    private fun writeObject(out: ObjectOutputStream) {
        out.writeInt(x)
        out.writeInt(y)
    }

    private fun readObject(input: ObjectInputStream) {
        x = input.readInt()
        y = input.readInt()
    }
}
