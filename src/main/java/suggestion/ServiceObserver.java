/*
 * Reacts to the service's observed values, taking the branch chosen by kind. Every call first
 * reads the source node of the last accessibility event. A suggestion list goes to the adapter and
 * may start an immediate insertion through SuggestionClickListener, which sets the values the
 * other kinds observe. A visibility value attaches or removes the bubble overlay, and a text value
 * is written into the source field with the caret moved to its end.
 */
package suggestion;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.Observer;

import app.phrase.FormattedPhrase;

import com.prirolio.new_base.services.TextChangedAccessibilityService;

import java.util.List;

/**
 * Kind 0 receives the suggestions, kind 1 the bubble visibility and kind 2 the text to write into
 * the field the last event came from.
 */
public final class ServiceObserver implements Observer {
  /**
   * Any kind other than 0 or 1 takes the text branch.
   */
  public final int kind;
  public final TextChangedAccessibilityService service;

  public ServiceObserver(TextChangedAccessibilityService service, int kind) {
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final void onChanged(Object object) {
    AccessibilityNodeInfo source = this.service.getLastEventSource();
    switch (this.kind) {
      case 0:
        this.service.getSuggestionAdapter().submitList((List) object);
        // An auto-populating phrase whose shortcut was typed is inserted at once, as a tap on it is.
        SuggestionManager manager = this.service.getSuggestionManager();
        // The lookup key is the current query, so there is a match only when the typed word is
        // exactly a stored shortcut. With no match nothing more happens.
        FormattedPhrase.Single single = manager.getShortcutMap().get(manager.getQuery());
        if (single != null) new SuggestionClickListener(this.service).invoke(single.getFormattedContent());
        return;
      case 1: {
        // The value is unboxed as a Boolean. False removes the bubble and returns before the
        // removal countdown is started.
        if (!(Boolean) object) {
          this.service.removeBubbleView();
          return;
        }
        View bubble = this.service.getBinding().getRoot();
        // An already attached bubble is not added a second time. It only has its countdown
        // restarted.
        if (!bubble.isAttachedToWindow()) {
          // TYPE_ACCESSIBILITY_OVERLAY lets the accessibility service draw over other apps.
          // FLAG_NOT_FOCUSABLE leaves key input with the field underneath.
          WindowManager.LayoutParams params = new WindowManager.LayoutParams(
              WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
              WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
          // Top-start gravity makes x and y offsets from the top-left corner, which matches the
          // screen bounds read below. Without a source, the bubble sits at 0,0.
          params.gravity = Gravity.TOP | Gravity.START;
          // The bubble opens just below the field being typed in.
          if (source != null) {
            Rect bounds = new Rect();
            source.getBoundsInScreen(bounds);
            params.x = bounds.left;
            params.y = bounds.bottom;
          }
          this.service.getWindowManager().addView(bubble, params);
        }
        // Runs on every true value, so each show restarts the removal timer.
        this.service.startWaitToRemoveBubbleView();
        return;
      }
      default: {
        String text = (String) object;
        // Skips the write when the field already holds this text, so a repeated value does not
        // reset the field or its caret.
        if (source == null || text.equals(String.valueOf(source.getText()))) return;
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        source.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
        Bundle selection = new Bundle();
        // Equal start and end collapse the selection to a caret after the last character. After
        // writing "be right back", start and end are both 13.
        selection.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT, text.length());
        selection.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT, text.length());
        source.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, selection);
      }
    }
  }
}
