/*
 * Declares the receive side of a channel of E, covariant because E appears only in outputs.
 * Results come back wrapped in ChannelResult, or untyped from pollValue.
 */
package unnamed

import kotlinx.coroutines.selects.SelectClause1

import kotlinx.coroutines.channels.ChannelResult

import kotlinx.coroutines.channels.ChannelIterator

import java.util.concurrent.CancellationException

interface ChannelReceiver<out E> {
    fun iterator(): ChannelIterator<E>
    fun cancelReceive(cause: CancellationException?)
    suspend fun receiveCatching(): ChannelResult<E>
    suspend fun awaitClosed()
    fun onReceiveCatching(): SelectClause1<ChannelResult<E>>
    fun pollValue(): Any?

}
