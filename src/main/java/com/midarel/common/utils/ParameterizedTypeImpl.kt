/*
 * Describes List<clazz> as a java.lang.reflect.Type: the raw type is the list interface, the
 * single type argument is the given class, and there is no owner type.
 */
package com.midarel.common.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(clazz: Class<*>) : ParameterizedType {
        val clazz: Class<*>

        init {
            this.clazz = clazz
        }

        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }

        override fun getRawType(): Type {
            return MutableList::class.java
        }

        override fun getOwnerType(): Type? {
            return null
        }
    }
