/*
 * Compound view that inflates bullet_layout into itself and shows one line of text whose leading
 * label is colored. Both the label and the content come from the styled attributes read in the
 * constructor, and the binding to the inner text view is kept in binding.
 */
package com.prirolio.new_base.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import attrs.Attrs;
import app.ui.binding.ChoiceRowBinding;

import com.prirolio.new_base.R;

import androidx.viewbinding.ViewBindings;

public final class BulletLayout extends LinearLayout {
   public ChoiceRowBinding binding;

   public BulletLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      LinearLayout parent = (LinearLayout)this;
      LayoutInflater inflater = LayoutInflater.from(context);
      // attachToRoot is false and addView follows, so the inflated root becomes the single child
      // added here.
      View root = inflater.inflate(R.layout.bullet_layout, parent, false);
      this.addView(root);
      AppCompatTextView contentView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_content);
      // A missing tv_content fails at construction, naming the id's resource, before any attribute
      // is read.
      if(contentView == null) {
         String resourceName = root.getResources().getResourceName(R.id.tv_content);
         throw new NullPointerException("Missing required view with ID: " + resourceName);
      } else {
         ChoiceRowBinding rowBinding = new ChoiceRowBinding((LinearLayout)root, contentView);
         this.binding = rowBinding;
         Resources.Theme theme = context.getTheme();
         int[] styleAttributes = Attrs.BulletLayout;
         // The TypedArray must be recycled, hence the finally block, which runs even if reading or
         // styling throws.
         TypedArray a = theme.obtainStyledAttributes(attrs, styleAttributes, 0, 0);

         try {
            // Index 1 of Attrs.BulletLayout is the label and index 0 is the content. A
            // missing attribute becomes "".
            String label = a.getString(1);
            if (label == null) {
               label = "";
            }

            String content = a.getString(0);
            String text = content;
            if (content == null) {
               text = "";
            }

            // Example: label "Note" and content "Save often" give "Note Save often", with the span
            // covering indices 0 to 4. An empty label still leaves a leading space and a
            // zero-length span.
            text = label + " " + text;
            ChoiceRowBinding currentBinding = this.binding;
            TextView textView = (TextView)currentBinding.secondaryView;
            SpannableString spannable = new SpannableString((CharSequence)text);
            // Colors only the label part of the text.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7C02")), 0, label.length(), 33);
            textView.setText((CharSequence)spannable);
         } finally {
            a.recycle();
         }

      }
   }
}
