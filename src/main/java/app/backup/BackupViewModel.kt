/*
 * Holds backup UI state for observers: the last backup time as LiveData, a file export launched
 * through the base class's loading helper, and writable LiveData fields paired with read-only
 * views.
 */
package app.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import backuprestore.BackupRepository
import app.event.Event
import com.prirolio.new_base.utils.Result
import android.content.Context

class BackupViewModel(
    applicationContext: Context,
    val repository: BackupRepository
) : BaseViewModel() {

    val context = applicationContext

    /**
     * asLiveData collects the repository flow only while observers are active.
     */
    val backupInfo = repository.observeLastBackupTime().asLiveData()

    fun exportFile() {
        launchWithLoading(_exportedFile) {
            // Success data is wrapped in an Event, errors keep their exception, and any other
            // state becomes Loading; the cast fits the exported-file LiveData type.
            when (val res = repository.exportToFile()) {
                is Result.Success -> Result.Success(Event(res.data))
                is Result.Error -> Result.Error(res.exception)
                else -> Result.Loading.INSTANCE
            } as Result<Event<String>?>
        }
    }
    @JvmField val backupResult = MutableLiveData<Boolean>()
    @JvmField val backupCompleted: LiveData<Boolean> = backupResult

    @JvmField val textExportResult = MutableLiveData<Event<Unit>>()
    val textExported: LiveData<Event<Unit>> get() = textExportResult

    // Event phản hồi khi đã Export xong
    private val _exportedFile = MutableLiveData<Event<String>>()
    val exportedFile: LiveData<Event<String>> get() = _exportedFile
}
