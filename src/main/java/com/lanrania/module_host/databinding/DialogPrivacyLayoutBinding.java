/*
 * Typed holder for the privacy dialog's agree and disagree texts, which PrivacyAgreementDialog
 * wires to its two outcomes. inflate builds the layout and delegates to bind, which returns a
 * binding only when both texts are found under the LinearLayout root.
 */
package com.lanrania.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_host.R;

public final class DialogPrivacyLayoutBinding implements ViewBinding {

    /**
     * Private; getRoot returns it as a LinearLayout, which PrivacyAgreementDialog sets as its
     * content.
     */
    private final LinearLayout rootView;

    public final TextView tvAgree;

    public final TextView tvDisagree;

    private DialogPrivacyLayoutBinding(LinearLayout rootView, TextView tvAgree, TextView tvDisagree) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.dialog_privacy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyLayoutBinding bind(@NonNull View rootView) {
        // The id being looked up; after a break it names the missing one.
        int id;
        missingId:
        {
            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            // Example: if tv_agree is present but tv_disagree is not, the break leaves id at
            // tv_disagree.
            id = R.id.tv_disagree;
            TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagree == null) {
                break missingId;
            }

            return new DialogPrivacyLayoutBinding((LinearLayout) rootView, tvAgree, tvDisagree);
        }
        // Full resource name, in the form package:id/tv_disagree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
