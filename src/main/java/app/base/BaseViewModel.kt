/*
 * Counts outstanding loading work and publishes a loading flag and one-shot error events through
 * LiveData. Both launch helpers raise the counter before starting a coroutine in viewModelScope
 * and lower it when the work ends, so loading stays true until every started request finishes;
 * launchWithLoading hands result routing and hiding to runWithLoading.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.Event
import com.prirolio.new_base.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<Event<Exception?>>()

    var loadingCount = 0
    fun hideLoading() {

        loadingCount -= 1
        // Clamped at zero so surplus calls cannot go negative; with two requests running, the
        // first hide leaves 1 and loading stays true.
        if (loadingCount <= 0) {
            loadingCount = 0
            loading.value = false
        }
    }

    fun showLoading() {

        loadingCount += 1
        loading.value = true
    }

    fun <T> launchWithLoading(
        liveData: MutableLiveData<T>?,
        notifyLoading: Boolean = true,
        onSuccess: ((T?) -> Unit)? = null,
        onFailure: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Result<T?>
    ): Job {
        // Shown before launching so the indicator appears at once; runWithLoading hides
        // it afterwards.
        if (notifyLoading)
            showLoading()

        return viewModelScope.launch {
            runWithLoading(this, block, onSuccess, onFailure, notifyLoading, this@BaseViewModel, liveData)
        }
    }

    fun <T> executeRequest(liveData: MutableLiveData<T>? = null, onRequest: suspend CoroutineScope.() -> T): Job {
        showLoading()
        return viewModelScope.launch {
            try {
                val result = onRequest()
                liveData?.value = result
            } catch (e: Exception) {
                error.value = Event(e)
            } finally {
                // In finally, so the counter drops whether the request returned or threw.
                hideLoading()
            }
        }
    }
}
