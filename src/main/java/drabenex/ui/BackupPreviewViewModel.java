/*
 * Holds the state for previewing a backup: a phrase list, a one-shot status event carrying an
 * integer, and a validity flag. Each MutableLiveData is also exposed through a LiveData-typed
 * field that points to the same object, so writers such as the error handlers in this package and
 * observers share one instance.
 */
package drabenex.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.backup.BackupType;
import app.base.BaseViewModel;
import app.event.Event;
import app.phrase.Phrase;

import backuprestore.BackupRepository;

import java.util.List;

public final class BackupPreviewViewModel extends BaseViewModel {
    public final Context context;
    public BackupType importer;
    public final MutableLiveData<List<Phrase>> mutablePhrases;
    public final MutableLiveData<Event<Integer>> mutableStatus;
    public final MutableLiveData<Boolean> mutableValid;
    public final BackupRepository repository;
    public final LiveData<List<Phrase>> phrases;
    public final LiveData<Event<Integer>> status;
    public final LiveData<Boolean> valid;

    public BackupPreviewViewModel(Context applicationContext, BackupRepository backupRepository) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(backupRepository, "repository");
        this.context = applicationContext;
        this.repository = backupRepository;
        MutableLiveData<Event<Integer>> statusData = new MutableLiveData<>();
        this.mutableStatus = statusData;
        this.status = statusData;
        MutableLiveData<List<Phrase>> phrasesData = new MutableLiveData<>();
        this.mutablePhrases = phrasesData;
        this.phrases = phrasesData;
        // Validity starts as true, so the action stays enabled until a failure handler sets it to
        // false. Status and phrases start empty, so their observers receive nothing until the
        // first setValue.
        MutableLiveData<Boolean> validData = new MutableLiveData<>(Boolean.TRUE);
        this.mutableValid = validData;
        this.valid = validData;
    }
}
