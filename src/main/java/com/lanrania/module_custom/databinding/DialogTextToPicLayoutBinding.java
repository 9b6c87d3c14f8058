/*
 * Typed holder for the text-to-picture dialog's four views. inflate builds the layout and
 * delegates to bind, which returns a binding only when every child is found under the LinearLayout
 * root; otherwise it throws, naming the first missing id.
 */
package com.lanrania.module_custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_custom.R;

public final class DialogTextToPicLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvCancel;

    /**
     * TextToPicDialog writes the page count here.
     */
    public final TextView tvCount;

    /**
     * Container that TextToPicDialog fills with one ImageView per rendered page.
     */
    public final LinearLayout llPics;

    public final TextView tvSave;

    private DialogTextToPicLayoutBinding(
            LinearLayout rootView,
            TextView tvCancel,
            TextView tvCount,
            LinearLayout llPics,
            TextView tvSave
    ) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.llPics = llPics;
        this.tvSave = tvSave;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextToPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextToPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below so that the inflater returns the root, not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_text_to_pic_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextToPicLayoutBinding bind(@NonNull View rootView) {
        // The last id tried; on a miss it names the missing view.
        int id;
        // Breaking out of this label skips the return and reaches the throw.
        missingId:
        {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Example: if ll_pics is absent, tv_cancel and tv_count were found, so id stays at
            // ll_pics and the message reports it.
            id = R.id.ll_pics;
            LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
            if (llPics == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root.
            return new DialogTextToPicLayoutBinding((LinearLayout) rootView, tvCancel, tvCount, llPics, tvSave);
        }
        // Names the view in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
