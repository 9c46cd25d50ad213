/*
 * Counts the calls that RootTvApiClient.HeaderInterceptor lets through, on the client's counter.
 */
package net.obtefen.tv.extra

import java.util.concurrent.atomic.AtomicInteger

object RequestCounter {
    fun increment(counter: AtomicInteger): Int = counter.incrementAndGet()
}
