/*
 * Inflates the backup-preview layout and collects its required child views into a
 * ListScreenBinding. The single INSTANCE is the inflater function behind DrabeNexActivity's
 * view-binding property. Views are looked up in a fixed order. The first one that is missing stops
 * the search and raises a NullPointerException that names its resource.
 */
package com.prirolio.new_base.ui.backup_preview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.ListScreenBinding;

public final class DrabeNexBindingInflater extends FunctionReferenceImpl implements Function1
{
    public static final DrabeNexBindingInflater INSTANCE;
    
    @Override
    public Object invoke(Object o) {
        final LayoutInflater inflater = (LayoutInflater)o;
        // Inflated without a parent, so the root comes back detached; it is later cast to
        // ConstraintLayout.
        final View inflate = inflater.inflate(R.layout.activity_backup_preview, null, false);

        // id of the view looked up last, reported when it is missing
        int id = R.id.btn_apply;
        // Each nested step sets id before its lookup, so the exception names exactly the view that
        // was not found; if the progress bar is missing, id is R.id.progress_bar when control
        // falls to the throw.
        final Button b = (Button)ViewBindings.findChildViewById(inflate, R.id.btn_apply);
        if (b != null) {
            id = R.id.layout_action_container;
            final LinearLayout l = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.layout_action_container);
            if (l != null) {
                id = R.id.progress_bar;
                final ProgressBar pb = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                if (pb != null) {
                    id = R.id.rcvPhraseList;
                    final RecyclerView rv = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.rcvPhraseList);
                    if (rv != null) {
                        id = R.id.tool_bar;
                        final MaterialToolbar tb = (MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.tool_bar);
                        if (tb != null) {
                            id = R.id.tv_warning_message;
                            final TextView tv = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_warning_message);
                            if (tv != null) {
                                // Reached only when all six lookups succeed; the arguments follow
                                // the ListScreenBinding constructor order.
                                return new ListScreenBinding((ConstraintLayout)inflate, b, l, pb, rv, tb, tv);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    static {
        INSTANCE = new DrabeNexBindingInflater();
    }
    
    public DrabeNexBindingInflater() {
        // Arity 1, describing a static inflate function that takes a LayoutInflater.
        super(1, ListScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityDrabeNexBinding;", 0);
    }
}
