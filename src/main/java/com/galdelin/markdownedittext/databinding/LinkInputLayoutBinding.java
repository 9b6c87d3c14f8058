/*
 * Inflates the link-input layout and holds typed references to its title and URL text fields. Both
 * inflate overloads end in bind, which looks up each required child by id. If any child is
 * missing, bind throws instead of returning a partly filled binding.
 */
package com.galdelin.markdownedittext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.galdelin.markdownedittext.R;

public final class LinkInputLayoutBinding implements ViewBinding {

    public final TextInputEditText linkInputTitle;

    public final TextInputEditText linkInputUrl;
    private final LinearLayout rootView;

    private LinkInputLayoutBinding(
            LinearLayout rootView,
            TextInputEditText linkInputTitle,
            TextInputEditText linkInputUrl
    ) {
        this.rootView = rootView;
        this.linkInputTitle = linkInputTitle;
        this.linkInputUrl = linkInputUrl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached. When attachToParent is true it is added to parent
     * afterwards, so parent must then be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static LinkInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.link_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. When a lookup fails and breaks out of this block, id
        // still names the view that was not found.
        missingId:
        {
            id = R.id.link_input_title;
            TextInputEditText linkInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (linkInputTitle == null) {
                break missingId;
            }

            id = R.id.link_input_url;
            TextInputEditText linkInputUrl = ViewBindings.findChildViewById(rootView, id);
            if (linkInputUrl == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or this cast throws a ClassCastException.
            return new LinkInputLayoutBinding((LinearLayout) rootView, linkInputTitle, linkInputUrl);
        }
        // The numeric id is turned into its resource name so the exception message says which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
