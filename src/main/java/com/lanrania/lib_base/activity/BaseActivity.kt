/*
 * Base activity for screens that build their views through a view binding: subclasses supply the
 * binding plus two setup hooks, and onCreate runs them once.
 */
package com.lanrania.lib_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Sets the content view from [createViewBinding], then calls [initView] and [initData].
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Lateinit: reading it before onCreate assigns it throws.
     */
    lateinit var binding: VB

    abstract fun createViewBinding(): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        initView()
        initData()
    }
}
