/*
 * Typed holder for the six views of the config dialog. inflate builds the layout and delegates to
 * bind, which resolves every required child by id under a LinearLayout root and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;
import com.litao.slider.NiftySlider;

public final class DialogConfigLayoutBinding implements ViewBinding {

    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView tvBack;

    public final RadioGroup rg1;

    public final TextView tvPadding;

    public final NiftySlider sliderProgress;

    public final TextView tvBg;

    public final TextView tvSelBg;

    private DialogConfigLayoutBinding(
            LinearLayout rootView,
            TextView tvBack,
            RadioGroup rg1,
            TextView tvPadding,
            NiftySlider sliderProgress,
            TextView tvBg,
            TextView tvSelBg
    ) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.rg1 = rg1;
        this.tvPadding = tvPadding;
        this.sliderProgress = sliderProgress;
        this.tvBg = tvBg;
        this.tvSelBg = tvSelBg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its layout attributes until something
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfigLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, since that would make it return the parent instead of the
        // root; attachToParent adds the root by hand.
        View root = inflater.inflate(R.layout.dialog_config_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfigLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that the error after a break reports the right one.
        int id;
        // Any null lookup breaks here to the throw; the block's last statement returns, so the
        // throw runs only on a miss.
        missingId:
        {
            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.rg_1;
            RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
            if (rg1 == null) {
                break missingId;
            }

            id = R.id.tv_padding;
            TextView tvPadding = ViewBindings.findChildViewById(rootView, id);
            if (tvPadding == null) {
                break missingId;
            }

            // Example: with only slider_progress missing, the first three lookups succeed, id is
            // left at slider_progress, and the message names it.
            id = R.id.slider_progress;
            NiftySlider sliderProgress = ViewBindings.findChildViewById(rootView, id);
            if (sliderProgress == null) {
                break missingId;
            }

            id = R.id.tv_bg;
            TextView tvBg = ViewBindings.findChildViewById(rootView, id);
            if (tvBg == null) {
                break missingId;
            }

            id = R.id.tv_sel_bg;
            TextView tvSelBg = ViewBindings.findChildViewById(rootView, id);
            if (tvSelBg == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a LinearLayout.
            return new DialogConfigLayoutBinding((LinearLayout) rootView, tvBack, rg1, tvPadding,
                    sliderProgress, tvBg, tvSelBg);
        }
        // The message carries the full resource name, in the form package:id/tv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
