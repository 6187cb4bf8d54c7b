/*
 * Moves the app's phrases, categories and nested-phrase links between the Room database and three
 * backup forms: a cloud copy keyed by a device id, an encrypted text string and an encrypted file
 * in Downloads. Exports collect every row into a BackupData, turn it into JSON with Gson and
 * encrypt it. Imports decrypt or fetch a BackupData and pass it to restoreIn, which replaces all
 * tables in one transaction. Text and file imports read state stored earlier by setTextData and
 * setFileUri, so those setters must run first, and previews restore into a throwaway in-memory
 * database instead of the real one.
 */
package backuprestore

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings

import androidx.room.Room
import androidx.room.withTransaction

import app.backup.BackupType
import app.base.FlowHelper
import app.data.CategoryDao
import app.data.NestedPhraseCrossRefDao
import app.data.PhraseDao
import app.mapper.CategoryMapper
import app.mapper.PhraseMapper
import app.mapper.RelationMapper
import app.phrase.Phrase

import backuprestore.model.BackupData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prirolio.new_base.data.local.db.AppDatabase
import com.prirolio.new_base.utils.EncryptionUtils
import com.prirolio.new_base.utils.Result

import data.firebase.DataSource

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class BackupAndRestoreRepositoryImpl(
    private val context: Context,
    private val backupApi: DataSource,
    private val gson: Gson,
    private val phraseDao: PhraseDao,
    private val categoryDao: CategoryDao,
    private val nestedPhraseDao: NestedPhraseCrossRefDao,
    private val database: AppDatabase,
) : FlowHelper(), BackupRepository {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope that keeps backupFlow's
     * upstream alive.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Eager sharing starts the cloud load for this device when the object is built, and replay = 1
     * lets restore, preview and observeLastBackupTime all get the latest value at once; a null
     * value means there is no cloud backup.
     */
    private val backupFlow: SharedFlow<BackupData?> = backupApi.loadBackupData(
        deviceId = getUserId()
    )
        .shareIn(
            scope,
            SharingStarted.Eagerly,
            replay = 1
        )

    /**
     * Null until setTextData is called; while null, importDataFromClipboard returns without
     * changes and a TEXT preview is empty.
     */
    private var textData: String? = null
    /**
     * Null until setFileUri is called; while null, importDataFromFile returns without changes and
     * a FILE preview is empty.
     */
    private var fileUri: Uri? = null
    /**
     * The timestamp marks when the rows were read, not when the data is later uploaded or written
     * out.
     */
    private suspend fun collectBackup(): BackupData {
        val phrases = phraseDao.getAllPhrases().map { entity ->
            PhraseMapper.convertEntityToPhraseRequest(entity)
        }
        val categories = categoryDao.getAllCategories().map { entity ->
            CategoryMapper.INSTANCE.convertEntityToRequest(entity)
        }
        val nested = nestedPhraseDao.getAllNestedCrossRefs().map { entity ->
            RelationMapper.INSTANCE.convertEntityToRequest(entity)
        }
        val backupData = BackupData(
            items = phrases,
            timestamp = System.currentTimeMillis(),
            categories = categories,
            nestedPhrases = nested
        )
        return backupData
    }

    private fun readBackupFile(uri: Uri): BackupData {
        // The !! throws if the resolver returns no stream for the uri.
        val inputStream = context.contentResolver.openInputStream(uri)!!
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        try {
            val stringBuilder = StringBuilder()
            while (true) {
                // Lines are joined with no separator, so line breaks in the saved text are dropped
                // before decoding.
                val line = bufferedReader.readLine() ?: break
                stringBuilder.append(line)
            }

            return decryptBackup(stringBuilder.toString())
        } finally {
            // Closing in finally releases the stream even when decryption or parsing throws.
            bufferedReader.close()
        }
    }

    override suspend fun importDataFromFile(): Result<Unit> {
        return super.invokeFlow(Dispatchers.IO) {
            // With no file chosen the block ends early and the database is left as it was.
            val data = fileUri ?: return@invokeFlow
            restoreIn(
                database,
                readBackupFile(data)
            )
            return@invokeFlow
        }
    }

    // The backup text is hex-encoded AES ciphertext of the JSON data
    private fun decryptBackup(backup: String): BackupData {
        return gson.fromJson(
            String(
                Cipher.getInstance("AES").apply {
                    init(Cipher.DECRYPT_MODE, SecretKeySpec(EncryptionUtils.KEY, "AES"))
                }.doFinal(ByteArray(backup.length / 2).apply {
                    // Each pair of characters becomes one byte; because the array size rounds
                    // down, a 7-character input fills 3 bytes from the first 6 characters.
                    for (i in indices) this[i] =
                        backup.substring(i * 2, i * 2 + 2).toInt(16).toByte()
                })
            ),
            object : TypeToken<BackupData>() {}.type
        )
    }

    /**
     * Taking the database as a parameter lets the same restore fill either the real database or
     * the preview's in-memory copy.
     */
    private suspend fun restoreIn(database: AppDatabase, backupData: BackupData): Unit =
        database.withTransaction {
            // Clearing inside the transaction makes restore a replace rather than a merge, and a
            // later failure rolls back to the old data.
            database.clearAllTables()
            // clearAllTables defers foreign key checks to the commit, where a failure would leave the
            // transaction open; checked at once, a bad row fails its insert and all of it rolls back.
            database.openHelper.writableDatabase.execSQL("PRAGMA defer_foreign_keys = FALSE")
            // Categories go in before phrases and phrases before cross references, so referenced
            // rows already exist when foreign keys are checked; null category or nested lists are
            // skipped.
            backupData.categories?.map { categoryRequest ->
                CategoryMapper.INSTANCE.convertRequestToEntity(categoryRequest)
            }?.let { data ->
                database.categoryDao().insertAll(*(data).toTypedArray())
            }
            database.phraseDao()
                .insertPhrases(*backupData.items.map { PhraseMapper.convertPhraseRequestToEntity(it) }
                    .toTypedArray())
            backupData.nestedPhrases?.map { RelationMapper.INSTANCE.convertRequestToEntity(it) }?.let {
                database.nestedPhraseDao().insertNestedCrossRefs(*it.toTypedArray())
            }
        }

    override suspend fun getTextDataExported(): Result<String> {
        return super.invokeFlow(
            Dispatchers.IO
        ) { EncryptionUtils.encrypt(gson.toJson(collectBackup())).toString() }
    }

    override suspend fun importDataFromClipboard(): Result<Unit> {
        return super.invokeFlow(Dispatchers.IO) {
            val data = this@BackupAndRestoreRepositoryImpl.textData ?: return@invokeFlow
            restoreIn(
                database,
                decryptBackup(data)
            )
            return@invokeFlow
        }
    }

    override fun setTextData(textData: String) {
        this.textData = textData
    }

    override suspend fun backupData(): Result<Boolean> {
        return super.invokeFlow {
            val backupData = collectBackup()
            // The upload uses the same device id that backupFlow loads with, so a later restore on
            // this device reads this upload.
            backupApi.uploadBackupData(getUserId(), backupData)
        }
    }

    private fun getUserId(): String {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            "android_id"
        )
        // When no android_id is returned, the id is built by joining several Build fields.
        return androidId ?: (Build.SERIAL + Build.MANUFACTURER + Build.MODEL + Build.TIME + Build.PRODUCT)
    }

    override fun setFileUri(fileUri: Uri) {
        this.fileUri = fileUri
    }

    override suspend fun restore() {
        // first() suspends until the cloud load emits; a null backup leaves the database
        // untouched, and since nothing wraps this call in invokeFlow, errors reach the caller
        // directly.
        val backupData = backupFlow.first() ?: return
        restoreIn(
            database = database,
            backupData
        )
    }

    override fun observeLastBackupTime(): Flow<String?> {
        // Emits null while there is no cloud backup.
        return backupFlow.map { it?.timeFormatted }
    }

    override suspend fun exportToFile(): Result<String> {
        return this.invokeFlow {
            val encryptDataToExport = EncryptionUtils.encrypt(gson.toJson(collectBackup())).toString()
            // The pattern gives year, month, day, then hours, minutes and seconds, so names from
            // different seconds differ.
            val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault())
            val fileName = "auto_text_backup_${simpleDateFormat.format(Date())}"
            // From API 29 the file goes into Downloads through MediaStore with no extension added;
            // if the insert or the stream fails, the name is still returned although nothing was
            // written.
            if (Build.VERSION.SDK_INT >= 29) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = context.contentResolver
                val insert =
                    contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                        ?: return@invokeFlow fileName
                val openOutputStream =
                    contentResolver.openOutputStream(insert) ?: return@invokeFlow fileName
                openOutputStream.use { outputStream ->
                    outputStream.write(encryptDataToExport.toByteArray(Charsets.UTF_8))
                }
            } else {
                // Before API 29 the file is written directly into the public Downloads folder with
                // a .txt extension.
                @Suppress("DEPRECATION")
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "$fileName.txt",
                )
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(
                        encryptDataToExport.toByteArray(Charsets.UTF_8)
                    )
                }
            }
            fileName
        }
    }

    override suspend fun getBackupPreview(type: BackupType): Result<List<Phrase>> {
        return invokeFlow {
            // A fresh in-memory database for each call keeps the preview away from the real data.
            val inMemory = Room.inMemoryDatabaseBuilder(
                context,
                AppDatabase::class.java
            ).fallbackToDestructiveMigration()
                .build()
            try {
                // A missing text, missing file or null cloud value gives an empty list instead of
                // an error.
                val backupData = when (type) {
                    BackupType.CLOUD -> backupFlow.first()
                    BackupType.TEXT -> decryptBackup(textData ?: return@invokeFlow emptyList())
                    BackupType.FILE -> readBackupFile(fileUri ?: return@invokeFlow emptyList())
                } ?: return@invokeFlow emptyList()
                restoreIn(inMemory, backupData)
                // Reading back through getAllPhrasesWithNested returns each phrase with its
                // category and nested phrases as restoreIn linked them.
                val phrases = inMemory.phraseDao().getAllPhrasesWithNested().map {
                    PhraseMapper.convertFromEntityToUiModel(it.phrase, it.category, it.nestedPhrases)
                }
                return@invokeFlow phrases
            } finally {
                // The in-memory database is closed on every path, including early returns and
                // exceptions.
                inMemory.close()
            }
        }
    }
}
