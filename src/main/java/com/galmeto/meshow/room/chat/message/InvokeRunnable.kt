/*
 * Wraps a Kotlin lambda so it can be posted to a Handler.
 */
package com.galmeto.meshow.room.chat.message

class InvokeRunnable(private val callback: () -> Unit) : Runnable {

    override fun run() {
        callback()
    }
}
