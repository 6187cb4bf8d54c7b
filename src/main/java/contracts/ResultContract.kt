package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.backup.SelectFileParams

/**
 * kind 0: asks for one permission (String in, granted out). kind 1: picks a file of the given
 * MIME type through a chooser titled with the message (SelectFileParams in, its Uri or null out).
 */
class ResultContract(private val kind: Int) : ActivityResultContract<Any, Any?>() {
    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Any): Intent {
        if (kind == 0) return permission.createIntent(context, input as String)
        val params = input as SelectFileParams
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(params.fileMimeType)
        return Intent.createChooser(intent, params.message)
    }

    override fun getSynchronousResult(context: Context, input: Any): SynchronousResult<Any?>? =
        if (kind == 0) permission.getSynchronousResult(context, input as String)?.let { SynchronousResult(it.value) } else null

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (kind == 0) permission.parseResult(resultCode, intent)
        else intent?.data.takeIf { resultCode == Activity.RESULT_OK }
}
