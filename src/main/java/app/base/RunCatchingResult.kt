package app.base

import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Catches Exception only, so Error throwables still propagate; without onError every failure
 * becomes Result.Error(e).
 */
suspend fun runCatchingResult(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Any,
    onError: (suspend CoroutineScope.(Exception) -> Result.Error?)?
): Result<Any?> =
    try {
        Result.Success(scope.block())
    } catch (e: Exception) {
        e.printStackTrace()
        if (onError == null) {
            Result.Error(e)
        } else {
            // Falls back to wrapping the original exception when the handler yields nothing
            scope.onError(e) ?: Result.Error(e)
        }
    }
