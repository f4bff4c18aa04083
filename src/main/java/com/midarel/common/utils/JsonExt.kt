package com.midarel.common.utils

import com.midarel.common.server.gson.factory.GsonFactory

/**
 * The object as JSON text, written by the app's shared Gson (the one the server responses are
 * read with).
 */
fun Any?.toJson(): String = GsonFactory.getSingletonGson().toJson(this)
