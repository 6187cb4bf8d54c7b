/*
 * Builds the search screen's view binding. It inflates activity_search without a parent, finds the
 * recycler view, search view, empty-state text and toolbar by id, and wraps them with the root
 * ConstraintLayout in an ActivitySearchBinding. SearchActivity passes the shared instance to
 * ActivityViewBindingProperty, which calls invoke with a LayoutInflater. A missing child view ends
 * in an exception naming the first id that was not found.
 */
package com.prirolio.new_base.ui.search;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivitySearchBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

public final class ActivitySearchInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivitySearchInflater instance = new ActivitySearchInflater();

    public ActivitySearchInflater() {
        super(1, ActivitySearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivitySearchBinding;", 0);
    }

    @Override
    public Object invoke(Object object) {
        // The argument is cast directly, so anything other than a LayoutInflater throws
        // ClassCastException, and a null fails the parameter check below.
        LayoutInflater inflater = (LayoutInflater) object;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // With no parent and attachToRoot false, the returned view is the layout root itself,
        // which the binding casts to ConstraintLayout.
        View view = inflater.inflate(R.layout.activity_search, null, false);
        // n tracks the id of the view being looked up, for the error message
        int n = R.id.rv_search;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
        // Lookups run in the order rv_search, search_view, text_empty, tool_bar, and each one
        // happens only if the previous one succeeded.
        if (recyclerView != null) {
            n = R.id.search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, n);
            if (searchView != null) {
                n = R.id.text_empty;
                TextView textEmpty = (TextView) ViewBindings.findChildViewById(view, n);
                if (textEmpty != null) {
                    n = R.id.tool_bar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, n);
                    if (toolbar != null) {
                        return new ActivitySearchBinding((ConstraintLayout) view, recyclerView, searchView, textEmpty, toolbar);
                    }
                }
            }
        }
        // For example, if text_empty is absent, n holds R.id.text_empty and the message ends with
        // that id's full resource name.
        String resName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
