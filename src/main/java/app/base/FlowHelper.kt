package app.base

import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class FlowHelper {
    // The context defaults to Dispatchers.IO. The block always runs through runCatchingResult,
    // so an Exception it throws comes back as Result.Error.
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> invokeFlow(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Result<T> =
        withContext(context) { runCatchingResult(this, block as suspend CoroutineScope.() -> Any, null) as Result<T> }

    suspend fun <T> invokeFlow(block: suspend CoroutineScope.() -> T): Result<T> = invokeFlow(Dispatchers.IO, block)
}
