/*
 * Static helpers, several written as Kotlin extension functions whose first parameter is the
 * receiver and is checked as "<this>". They quote search text, pick a view-binding delegate for a
 * fragment, build an email app chooser, format category labels, hit-test touches and wrap or
 * rethrow failures through kotlin.Result. The class keeps no state. The only call chains are
 * setCategoryText to getCategoryLabel, createViewBinding to viewBinding, and throwOnFailure to
 * sneakyThrow.
 */
package com.prirolio.new_base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.phrase.ListItem;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.DialogViewBindingProperty;
import com.prirolio.new_base.base.viewbinding.FragmentArgumentDelegate;
import com.prirolio.new_base.base.viewbinding.FragmentBindingDelegate;
import com.prirolio.new_base.base.viewbinding.FragmentViewBindingProperty;
import com.prirolio.new_base.base.viewbinding.ViewBindingProperty;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

public class CommonUtils {

    public static final CharSequence getFirst(final Pair<? extends CharSequence, Integer> pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.getFirst();
    }

    // Helper method that truncates the search, escapes quotes by doubling them and surrounds it
    // with quotes and asterisks for fuzzy searching.
    public static final String quoteForSearch(final String query) {
        Intrinsics.checkNotNullParameter(query, "query");

        // Truncation happens before escaping, so the result can exceed 200 characters: 200 quote
        // characters become 400, plus four for the wrapper.
        final String truncatedQuery = StringsKt.take(query, 200);
        final Pattern quotePattern = Pattern.compile("\"", Pattern.LITERAL);
        // Example: say "hi" becomes say ""hi"", which is then wrapped as "*say ""hi""*".
        final String searchWithoutQuotes = quotePattern.matcher(truncatedQuery).replaceAll("\"\"");
        return "\"*" + searchWithoutQuotes + "*\"";
    }

    public static final <F extends Fragment, T extends ViewBinding> FragmentBindingDelegate<F, T>
    viewBinding(final Fragment fragment, final Function1<? super F, ? extends T> viewBindingFactory, final Function1<? super T, Unit> onViewDestroyed) {
        Intrinsics.checkNotNullParameter(onViewDestroyed, "onViewDestroyed");

        // Dialog fragments get the dialog binding property; every other fragment gets the
        // fragment one.
        if (fragment instanceof DialogFragment) {
            return new DialogViewBindingProperty<>(true, viewBindingFactory, onViewDestroyed);
        } else {
            return new FragmentViewBindingProperty<>(true, viewBindingFactory, onViewDestroyed);
        }
    }

    public static final <F extends Fragment, T extends ViewBinding> FragmentBindingDelegate<F, T>
    createViewBinding(final Fragment fragment, final Function1<? super F, ? extends T> viewBindingFactory, final Function1<? super T, Unit> onViewDestroyed) {
        // Passes through unchanged to viewBinding, so both names make the same delegate choice.
        return viewBinding(fragment, viewBindingFactory, onViewDestroyed);
    }

    public static final void addSuppressedSafely(final Throwable throwable, final Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");

        // Throwable.addSuppressed throws IllegalArgumentException when an exception is suppressed
        // into itself, so this identity check skips that case.
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    public static final void checkToIndex(final int toIndex, final int size) {
        // A toIndex equal to size is allowed, as for an exclusive upper bound; only larger values
        // throw.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static Intent createEmailChooser(final Context context, final Intent emailIntent, final CharSequence chooserTitle) {
        // Targets a copy of the given intent at every app that handles mailto links.
        final Stack<Intent> targetedEmailIntents = new Stack<>();
        // This mailto query only finds the apps that handle email; its recipient is not copied
        // into the targeted intents.
        final Intent queryIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));

        final List<ResolveInfo> resolveInfos =
            context.getPackageManager().queryIntentActivities(queryIntent, 0);
        for (final ResolveInfo resolveInfo : resolveInfos) {
            final String packageName = resolveInfo.activityInfo.packageName;
            final Intent targetedEmailIntent = new Intent(emailIntent);
            targetedEmailIntent.setPackage(packageName);
            targetedEmailIntents.add(targetedEmailIntent);
        }
        if (!targetedEmailIntents.isEmpty()) {
            // The first matching app becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS; with apps A, B and C, A is the target and B and C are extras.
            final Intent emailChooser =
                Intent.createChooser(targetedEmailIntents.remove(0), chooserTitle);
            final Parcelable[] initialIntents =
                targetedEmailIntents.toArray(new Parcelable[targetedEmailIntents.size()]);
            emailChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
            return emailChooser;
        }
        // When no app handles mailto, the chooser falls back to the untargeted original intent.
        return Intent.createChooser(emailIntent, chooserTitle);
    }

    /**
     * Get simple category name, or the "not set" string if none.
     *
     * @param hashtagify if set to true, format the name as a hashtag
     */
    public static final String getCategoryLabel(final Context context, final ListItem category, final boolean hashtagify) {
        String categoryName;
        // A Normal item uses its own name, a Divider or null falls back to the not-set string, and
        // any other ListItem subtype throws NoWhenBranchMatchedException.
        if (category instanceof ListItem.Normal) {
            categoryName = ((ListItem.Normal) category).getName();
        }
        else if (Intrinsics.areEqual(category, ListItem.Divider.INSTANCE) || category == null) {
            categoryName = context.getString(R.string.category_not_set);
            Intrinsics.checkNotNullExpressionValue(categoryName, "getString(R.string.category_not_set)");
        } else {
            throw new NoWhenBranchMatchedException();
        }

        if (hashtagify) {
            // The plain name or the not-set text becomes the argument of the hashtag format
            // string.
            categoryName = context.getString(R.string.category_with_hashtag, categoryName);
            Intrinsics.checkNotNullExpressionValue(categoryName, "getString(R.string.category_with_hashtag, name)");
        }

        return categoryName;
    }

    public static final boolean hasFlags(final int value, final int flags) {
        // True only when every bit of flags is set in value: value 6 with flags 2 gives true,
        // value 4 with flags 6 gives false, and flags 0 always gives true.
        return (value & flags) == flags;
    }

    // returns true for touch inside of view
    public static final boolean isTouchInside(final View view, final MotionEvent event) {
        final int[] location = new int[2];
        // The view position and the raw event coordinates are both in screen space, so they can be
        // compared directly.
        view.getLocationOnScreen(location);
        // The comparisons are strict, so a touch exactly on an edge, such as x equal to the view's
        // left, counts as outside.
        return event.getRawX() > (location[0]) && event.getRawY() > (location[1]) &&
            (event.getRawX() < (location[0] + view.getWidth())) &&
            (event.getRawY() < (location[1] + view.getHeight()));
    }

    public static final void setCategoryText(final TextView textView, final ListItem category, boolean hashtagify) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        final Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setText(getCategoryLabel(context, category, hashtagify));
    }

    public static void setCategoryText$default(final TextView textView, final ListItem category, boolean hashtagify, final int mask) {
        // Bit 2 of the mask marks hashtagify as omitted and forces it to false whatever was
        // passed; other bits are ignored.
        if ((mask & 2) != 0) {
            hashtagify = false;
        }

        setCategoryText(textView, category, hashtagify);
    }

    // Rethrows the given throwable if it is a fatal error that must not be handled.
    public static void rethrowIfFatal(final Throwable t) {
        // Each fatal type is rethrown as its own type; any other throwable returns normally for
        // the caller to handle.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static final Object createFailure(final Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Wraps the exception as a Result.Failure so it can be stored in place of a result value.
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(final Object result) {
        if (result instanceof Result.Failure) {
            // Values that are not failures return silently; a failure's exception is rethrown as
            // is, checked or not.
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static final <T> ReadWriteProperty<Object, T> viewBindingDelegate(final Fragment fragment) {
        return new FragmentArgumentDelegate<>();
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }

}
