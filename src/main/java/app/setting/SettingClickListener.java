/*
 * Single click listener type for the settings screen: the clickType fixed at construction picks
 * what onClick does. Values 0, 1, 2, 5 and 6 start ExpansionSetting, AppearanceSetting, Backup,
 * HintPopup and Help activities; 5 logs an analytics event first. Value 3 opens an email chooser
 * with a subject and body from string resources, and 4 opens a share chooser with a store link.
 * Any other value shows LanguageDialogFragment. Every action runs from the SettingActivity given
 * to the constructor.
 */
package app.setting;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;
import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.backup.BackupActivity;
import com.prirolio.new_base.ui.help.HelpActivity;
import com.prirolio.new_base.ui.setting.AppearanceSettingActivity;
import com.prirolio.new_base.ui.setting.ExpansionSettingActivity;
import com.prirolio.new_base.ui.setting.HintPopupActivity;
import com.prirolio.new_base.ui.setting.SettingActivity;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.ButtonEvent;
import com.prirolio.new_base.utils.CommonUtils;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
	
	/**
	 * Not range-checked: values outside 0..6 fall through to the language dialog.
	 */
	public final int clickType;
    
    public SettingClickListener(final SettingActivity activity, final int clickType) {
        super();
        this.clickType=clickType;
      	// The switch has only a default branch, so activity is assigned for every clickType, as a
      	// final field requires.
      	switch(this.clickType) {
			default: this.activity=activity;
		}
    }
     
  @Override
  public final void onClick(final View view) {
      switch(this.clickType) {
        case 0: {
            SettingActivity activity = this.activity;
            // Throws if the listener was built with a null activity, before any intent is created.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, ExpansionSettingActivity.class));
            break;
        }
        case 1: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, AppearanceSettingActivity.class));
            break;
        }
        case 2: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, BackupActivity.class));
            break;
        }
        case 3: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Passed as EXTRA_EMAIL, which expects a String array of recipient addresses.
            String[] recipients = new String[]{"support@mail.example"};
            String subject = activity.getString(R.string.app_name);
            String body = activity.getString(R.string.email_description);
            try {
                // ACTION_SEND with the message/rfc822 type limits the targets to apps that handle
                // email messages.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("message/rfc822");
                // CC is set explicitly to null, so no CC addresses are sent.
                intent.putExtra("android.intent.extra.CC", (String[]) null);
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                activity.startActivity(CommonUtils.createEmailChooser(activity, intent, "Send email..."));
            }
            catch (ActivityNotFoundException activityNotFoundException) {
                // With no email app able to take the intent, the user sees a short toast instead
                // of a crash.
                Toast.makeText(activity, "There is no email client installed.", 0).show();
            }
            break;
        }
        case 4: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String string3 = activity.getString(R.string.share_description);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.share_description)");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Starts with a space so it stays separated from the surrounding text when formatted
            // into R.string.download.
            String link = " https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            // The link fills the resource's format argument; the resulting text is the whole
            // shared message.
            String string4 = activity.getString(R.string.download, link);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.download, link)");
            intent.putExtra("android.intent.extra.TEXT", string4);
            intent.setType("text/plain");
            try {
                // The chooser is titled with share_description; if no app can take it, the
                // exception is only printed and the user sees nothing.
                activity.startActivity(Intent.createChooser(intent, string3));
            }
            catch (ActivityNotFoundException exception) {
                exception.printStackTrace();
            }
            break;
        }
        case 5: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The analytics event is logged before the activity starts, so it is recorded even if
            // the launch fails.
            AnalyticsLogger.INSTANCE.logButtonPress(ButtonEvent.SETTING_HINT_POPUP_BUTTON);
            activity.startActivity(new Intent(activity, HintPopupActivity.class));
            break;
        }
        case 6: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.startActivity(new Intent(activity, HelpActivity.class));
            break;
        }
        // Reached for 7 and any other value outside 0..6, including negatives.
        default: {
            SettingActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            LanguageDialogFragment languageDialogFragment = new LanguageDialogFragment();
            // The "SelectLanguage" tag is how the fragment manager identifies this dialog later;
            // each click creates and shows a new instance.
            languageDialogFragment.show(activity.getSupportFragmentManager(), "SelectLanguage");
        }
      }
}
}
