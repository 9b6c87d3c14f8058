/*
 * Inflates the styles-bar item layout and wraps it in a binding. The inflated root is itself the
 * style button, so bind does no child lookup and only casts the root.
 */
package com.galdelin.markdownedittext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.galdelin.markdownedittext.R;

public final class StylesBarItemBinding implements ViewBinding {

    private final MaterialButton rootView;

    public final MaterialButton styleButton;

    private StylesBarItemBinding(
            MaterialButton rootView,
            MaterialButton styleButton
    ) {
        this.rootView = rootView;
        this.styleButton = styleButton;
    }

    @NonNull
    @Override
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static StylesBarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StylesBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.styles_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StylesBarItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and styleButton end up referring to the same MaterialButton. A root of any
        // other type throws a ClassCastException.
        MaterialButton styleButton = (MaterialButton) rootView;

        return new StylesBarItemBinding((MaterialButton) rootView, styleButton);
    }
}
