/*
 * Keeps plain string key-value pairs in one shared LRU cache of 100 entries, written by put2 and
 * read by get.
 */
package com.galmeto.kkcommon.net.request

import com.galmeto.kkcommon.util.cache.LruCache

/**
 * 缓存存粹的 key-value
 */
object KeyValueCache {
    private val cache = LruCache<String, String>(100)

    fun put2(key: String, value: String) {
        cache.put(key, value)
    }

    fun get(key: String): String? {
        return cache.get(key)
    }
}
