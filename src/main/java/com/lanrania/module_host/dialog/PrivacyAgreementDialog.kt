/*
 * Consent dialog that only its two buttons can close, since it is not cancelable; the listener set
 * through setListener receives the choice.
 */
package com.lanrania.module_host.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.lanrania.module_host.R
import com.lanrania.module_host.databinding.DialogPrivacyLayoutBinding

/**
 * 隐私协议弹窗：同意回调 true，不同意回调 false，之后关闭
 */
class PrivacyAgreementDialog(context: Context) : AppCompatDialog(context, R.style.StyleBaseDialog) {

    /**
     * Inflated when the dialog is constructed, before onCreate sets it as content.
     */
    private val binding = DialogPrivacyLayoutBinding.inflate(layoutInflater)
    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: (Boolean) -> Unit): PrivacyAgreementDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(false)
        binding.tvAgree.setOnClickListener { close(true) }
        binding.tvDisagree.setOnClickListener { close(false) }
    }

    private fun close(agreed: Boolean) {
        // Dismisses before notifying, so the dialog is closing even if the listener throws or no
        // listener was set.
        dismiss()
        listener?.invoke(agreed)
    }
}
