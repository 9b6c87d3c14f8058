/*
 * Screen for editing text that can be rendered as Markdown and turned into a picture. Toolbar
 * buttons clear the editor, fill it from the clipboard, render Markdown in place, and open two
 * dialogs. The config dialog writes the size, padding and background back into three fields, which
 * the picture dialog reads when it opens. Each picture request also stores the current text with a
 * timestamp in the Room database on the IO dispatcher.
 */
package com.lanrania.module_custom.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.utils.StatusBarUtils
import com.lanrania.module_custom.databinding.ActivityMarkdownEditLayoutBinding
import com.lanrania.module_custom.dialog.ConfigDialog
import com.lanrania.module_custom.dialog.TextToPicDialog
import com.lanrania.module_custom.entity.MdEditEntity
import com.lanrania.module_custom.entity.SizeEntity
import com.lanrania.module_custom.room.MdEditDataBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarkDownEditActivity : BaseActivity<ActivityMarkdownEditLayoutBinding>() {

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, MarkDownEditActivity::class.java))
    }

    override fun createViewBinding() = ActivityMarkdownEditLayoutBinding.inflate(layoutInflater)
    /**
     * Picture settings default to the 1242x1660 size, 10 padding and white; only the config
     * dialog's apply callback changes them.
     */
    private var mSelWH = SizeEntity.XHS
    private var mPaddingSize = 10 //边距
    private var mSelBg = "#FFFFFF" //背景颜色

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, "#E9EAF5")
        binding.run {
            ivBack.setOnClickListener { finish() }
            ivDel.setOnClickListener {
                editText.setText("")
                ToastUtils.showShort("清除内容完成")
            }
            ivCopy.setOnClickListener {
                // An empty clipboard leaves the editor untouched and shows a toast instead.
                val pasStr = ClipboardUtils.getText().toString()
                if (pasStr.isNotEmpty()) editText.setText(pasStr)
                else ToastUtils.showShort("获取剪切板内容为空")
            }
            tvToMd.setOnClickListener {
                // runCatching turns any exception from renderMD into the failure toast instead of
                // a crash.
                runCatching {
                    editText.renderMD()
                    ToastUtils.showShort("转换Markdown样式完成")
                }.onFailure {
                    ToastUtils.showShort("转换Markdown样式失败")
                }
            }
            tvConfig.setOnClickListener {
                ConfigDialog(mSelWH, mPaddingSize, mSelBg).setDialogListener(object :
                    ConfigDialog.DialogListener {
                    override fun apply(size: SizeEntity, paddingSize: Int, selBg: String) {
                        mSelWH = size
                        mPaddingSize = paddingSize
                        mSelBg = selBg
                    }
                }).show(supportFragmentManager, "")
            }

            tvToPic.setOnClickListener {
                // The dialog gets the values current at click time, so settings applied later only
                // affect the next opening.
                TextToPicDialog(
                    this@MarkDownEditActivity,
                    editText,
                    mSelWH,
                    mPaddingSize,
                    mSelBg
                ).setDialogListener(object : TextToPicDialog.DialogListener {
                    override fun cancel() {
                        editText.setBackgroundColor(Color.WHITE)
                    }
                }).show(supportFragmentManager, "")

                //保存编辑内容
                lifecycleScope.launch(Dispatchers.IO) {
                    // Each save has id 0, so Room generates a new id and adds a row rather than
                    // replacing an earlier one.
                    val mdEntity =
                        MdEditEntity(
                            content = binding.editText.text.toString(),
                            curTime = System.currentTimeMillis()
                        )
                    val mdEditDao = MdEditDataBase.getInstance(this@MarkDownEditActivity).mdEditDao()
                    mdEditDao.insert(mdEntity)
                }
            }

            //设置样式栏
            editText.setStylesBar(stylesBar)
        }
    }
}
