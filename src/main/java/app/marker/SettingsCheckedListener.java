/*
 * Handles check-state changes for four kinds of owner through one listener, with the constructor
 * choosing a kind: 0 for a phrase content handler, 1 for the appearance screen, 2 for the
 * expansion screen and 3 for a language row. Each constructor sets kind and target together, and
 * each branch casts target back to the type that constructor stored. Both fields are final, so the
 * pairing never changes.
 */
package app.marker;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.setting.AppSettingViewModel;
import app.setting.LanguageViewHolder;

import com.prirolio.new_base.ui.setting.AppearanceSettingActivity;
import com.prirolio.new_base.ui.setting.ExpansionSettingActivity;
import com.prirolio.new_base.utils.Language;
import com.prirolio.new_base.utils.RuntimeLocaleChanger;

import kotlin.jvm.internal.Intrinsics;

import phrase.content.single.PhraseContentHandler;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Typed as Object because it holds different owner types. Only the case that matches kind
     * casts it.
     */
    public final Object target;

    public final int kind;

    public SettingsCheckedListener(LanguageViewHolder holder) {
        this.kind = 3;
        target = holder;
    }

    public SettingsCheckedListener(AppearanceSettingActivity activity) {
        this.kind = 1;
        target = activity;
    }

    public SettingsCheckedListener(ExpansionSettingActivity activity) {
        this.kind = 2;
        target = activity;
    }

    public SettingsCheckedListener(PhraseContentHandler handler) {
        this.kind = 0;
        target = handler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                PhraseContentHandler handler = (PhraseContentHandler) target;
                Intrinsics.checkNotNullParameter(handler, "$singleContentHandler");
                // The boxed state is compared null-tolerantly, so a null current value counts as
                // different and the first toggle always writes. The handler is marked edited only
                // on a real change.
                if (!Intrinsics.areEqual(isChecked, handler.getReadyState().getValue())) {
                    handler.setEdited(true);
                    handler.getReady().setValue(isChecked);
                }
                return;
            }
            case 1: {
                AppearanceSettingActivity activity = (AppearanceSettingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Writes the popup setting to the repository on every change, without comparing it
                // to the stored value.
                activity.getViewModel().appSettingRepository.setPopupEnabled(isChecked);
                return;
            }
            case 2: {
                ExpansionSettingActivity activity = (ExpansionSettingActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((AppSettingViewModel) activity.viewModelLazy.getValue()).appSettingRepository.setBackspaceToUndoEnabled(isChecked);
                return;
            }
            default: {
                LanguageViewHolder holder = (LanguageViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Unchecking a language row does nothing; only the row being checked writes. A row
                // with no selectedItem is ignored.
                if (isChecked) {
                    Language language = holder.selectedItem;
                    if (language != null) {
                        String code = language.code;
                        SharedPreferences sharedPreferences = RuntimeLocaleChanger.sharedPreferences;
                        // RuntimeLocaleChanger.sharedPreferences must be initialised before any
                        // language toggle, or this throws.
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        // Store the language code only when it differs from the saved one
                        if (!Intrinsics.areEqual(code, sharedPreferences.getString("LANGUAGE_CODE", null))) {
                            SharedPreferences preferences = RuntimeLocaleChanger.sharedPreferences;
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            SharedPreferences.Editor editor = preferences.edit();
                            Intrinsics.checkNotNullExpressionValue(editor, "editor");
                            editor.putString("LANGUAGE_CODE", language.code);
                            // apply commits the edit asynchronously. This branch only stores the
                            // code under "LANGUAGE_CODE" and does nothing else with it.
                            editor.apply();
                        }
                    }
                }
                return;
            }
        }
    }
}
