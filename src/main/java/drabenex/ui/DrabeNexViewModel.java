package drabenex.ui;

import a6.g0_2;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import app.backup.BackupType;
import app.base.BaseViewModel;
import app.event.Event;
import app.phrase.Phrase;

import backuprestore.BackupRepository;

import java.util.List;

/**
 * Each mutable holder is exposed through a LiveData field that is the same object, so observers
 * see every value set here.
 */
public final class DrabeNexViewModel extends BaseViewModel {
    public final Context context;
    public BackupType importer;
    public final f0_2<List<Phrase>> mutablePhrases;
    public final f0_2<Event<Integer>> mutableStatus;
    public final f0_2<Boolean> mutableValid;
    public final BackupRepository repository;
    public final LiveData<List<Phrase>> phrases;
    public final LiveData<Event<Integer>> status;
    public final LiveData<Boolean> valid;

    public DrabeNexViewModel(Context applicationContext, BackupRepository backupRepository) {
        g0_2.f(applicationContext, "applicationContext");
        g0_2.f(backupRepository, "repository");
        this.context = applicationContext;
        this.repository = backupRepository;
        f0_2<Event<Integer>> statusData = new f0_2<>();
        this.mutableStatus = statusData;
        this.status = statusData;
        f0_2<List<Phrase>> phrasesData = new f0_2<>();
        this.mutablePhrases = phrasesData;
        this.phrases = phrasesData;
        // Validity starts TRUE, so confirm stays enabled and the warning hidden until an error
        // handler sets it FALSE.
        f0_2<Boolean> validData = new f0_2<>(Boolean.TRUE);
        this.mutableValid = validData;
        this.valid = validData;
    }
}
