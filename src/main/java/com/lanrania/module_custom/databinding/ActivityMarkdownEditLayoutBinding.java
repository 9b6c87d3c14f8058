/*
 * Typed holder for the markdown edit screen's views. inflate builds the layout and hands its root
 * to bind, which looks each required child up by id and returns a binding only when all eight are
 * found; otherwise it throws, naming the first missing id. Instances exist only through inflate or
 * bind, since the constructor is private.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdelin.markdownedittext.MarkdownEditText;
import com.galdelin.markdownedittext.MarkdownStylesBar;
import com.lanrania.module_custom.R;

public final class ActivityMarkdownEditLayoutBinding implements ViewBinding {

    /**
     * Private; getRoot exposes it with the narrower LinearLayout return type.
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivDel;

    public final ImageView ivCopy;

    public final TextView tvToMd;

    public final TextView tvConfig;

    public final TextView tvToPic;

    public final MarkdownEditText editText;

    public final MarkdownStylesBar stylesBar;

    private ActivityMarkdownEditLayoutBinding(
            LinearLayout rootView,
            ImageView ivBack,
            ImageView ivDel,
            ImageView ivCopy,
            TextView tvToMd,
            TextView tvConfig,
            TextView tvToPic,
            MarkdownEditText editText,
            MarkdownStylesBar stylesBar
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDel = ivDel;
        this.ivCopy = ivCopy;
        this.tvToMd = tvToMd;
        this.tvConfig = tvConfig;
        this.tvToPic = tvToPic;
        this.editText = editText;
        this.stylesBar = stylesBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarkdownEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no LayoutParams for the root, so its layout_width
        // and layout_height take effect only once a parent adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarkdownEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attaching would make it return the parent; adding
        // the root by hand keeps bind working on the root itself.
        View root = inflater.inflate(R.layout.activity_markdown_edit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarkdownEditLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Labeled block: a failed lookup breaks to the throw below; success returns from inside,
        // so the throw runs only on a miss.
        missingId:
        {
            id = R.id.iv_back;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.tv_to_md;
            TextView tvToMd = ViewBindings.findChildViewById(rootView, id);
            if (tvToMd == null) {
                break missingId;
            }

            id = R.id.tv_config;
            TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tv_to_pic;
            TextView tvToPic = ViewBindings.findChildViewById(rootView, id);
            if (tvToPic == null) {
                break missingId;
            }

            id = R.id.edit_text;
            MarkdownEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.styles_bar;
            MarkdownStylesBar stylesBar = ViewBindings.findChildViewById(rootView, id);
            if (stylesBar == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new ActivityMarkdownEditLayoutBinding((LinearLayout) rootView, ivBack, ivDel, ivCopy,
                    tvToMd, tvConfig, tvToPic, editText, stylesBar);
        }
        // Lookups run in field order, so if iv_back and edit_text are both absent the message
        // names iv_back, in the form package:id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
