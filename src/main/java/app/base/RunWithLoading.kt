/*
 * Runs a block and routes its Result: a supplied callback takes precedence over posting to
 * liveData or to the view model's error event.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import app.event.Event
import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.CoroutineScope

suspend fun <T> runWithLoading(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Result<T?>,
    onSuccess: ((T?) -> Unit)?,
    onFailure: ((Exception) -> Unit)?,
    notifyLoading: Boolean,
    viewModel: BaseViewModel,
    liveData: MutableLiveData<T>?
) {

    val result = scope.block()

    if (result is Result.Success) {
        if (onSuccess != null) onSuccess(result.data)
        else liveData?.value = result.data
    } else if (result is Result.Error) {
        if (onFailure != null) onFailure(result.exception)
        else viewModel.error.value = Event(result.exception)
    } else if (result == Result.Loading.INSTANCE) {
        if (notifyLoading)
            viewModel.loading.value = true
    }

    // Matches the showLoading done by launchWithLoading; after a Loading result this may switch
    // the flag back off if the counter reaches zero.
    if (notifyLoading)
        viewModel.hideLoading()
}
