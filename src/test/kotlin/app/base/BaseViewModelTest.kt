/*
 * Checks BaseViewModel's request helpers under Robolectric through an anonymous subclass. Each
 * test starts the work, idles the main looper so the posted results land, then reads the loading
 * and error values. Koin is stopped after each test, ending the graph started for it.
 */
package app.base

import android.os.Looper
import com.prirolio.new_base.utils.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val viewModel = object : BaseViewModel() {}

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launchWithLoadingHandsSuccessToItsCallbackAndClearsLoadingWhateverTheResult() {
        var received: String? = null
        // The first argument is null, and the success callback must receive the value carried by
        // Result.Success.
        viewModel.launchWithLoading<String>(null, onSuccess = { received = it }) { Result.Success("done") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("done", received)
        assertEquals(false, viewModel.loading.value)

        @Suppress("UNCHECKED_CAST")
        viewModel.launchWithLoading<String>(null) { Result.Loading.INSTANCE as Result<String?> }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun aFailingRequestClearsLoadingAndReportsTheError() {
        // The thrown exception reaches error as an event, and peeking its content gives back the
        // original message.
        viewModel.executeRequest<Unit> { throw IllegalStateException("offline") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.loading.value)
        assertEquals("offline", viewModel.error.value!!.peekContent()!!.message)
    }
}
