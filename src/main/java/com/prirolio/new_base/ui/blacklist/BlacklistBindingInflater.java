/*
 * Inflates the blacklist layout and collects its required child views into a ProgressListBinding,
 * which BlacklistActivity reads through its view-binding property. The views are looked up one at
 * a time in a fixed order. The first missing view ends the search, and a NullPointerException
 * names its resource.
 */
package com.prirolio.new_base.ui.blacklist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ProgressListBinding;

public final class BlacklistBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BlacklistBindingInflater INSTANCE = new BlacklistBindingInflater();

    public BlacklistBindingInflater() {
        // Arity 1, describing a static inflate function that takes a LayoutInflater.
        super(1, ProgressListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityBlacklistBinding;", 0);
    }

    @Override
    public Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater)o;
        // Inflated without a parent, so the detached root can be cast to ConstraintLayout for the
        // binding.
        View inflate = inflater.inflate(R.layout.activity_blacklist, null, false);

        // id of the view looked up last, reported when it is missing
        int id = R.id.btn_add_black_list;
        // id is updated before each lookup; if, say, rv_blacklist is missing, id holds
        // R.id.rv_blacklist when control reaches the throw, so the message names that view.
        final AppCompatButton btnAddBlackList = (AppCompatButton)ViewBindings.findChildViewById(inflate, R.id.btn_add_black_list);
        if (btnAddBlackList != null) {
            id = R.id.layout_action_container;
            final FrameLayout layoutActionContainer = (FrameLayout)ViewBindings.findChildViewById(inflate, R.id.layout_action_container);
            if (layoutActionContainer != null) {
                id = R.id.layout_empty;
                final LinearLayout layoutEmpty = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_empty);
                if (layoutEmpty != null) {
                    id = R.id.progress_bar;
                    final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                    if (progressBar != null) {
                        id = R.id.rv_blacklist;
                        final RecyclerView rvBlacklist = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.rv_blacklist);
                        if (rvBlacklist != null) {
                            id = R.id.tool_bar;
                            final MaterialToolbar toolBar = (MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.tool_bar);
                            if (toolBar != null) {
                                // Reached only when all six lookups succeed; the arguments follow
                                // the ProgressListBinding constructor order.
                                return new ProgressListBinding((ConstraintLayout)inflate, btnAddBlackList, layoutActionContainer, layoutEmpty, progressBar, rvBlacklist, toolBar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
