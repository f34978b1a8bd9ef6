/*
 * Shows the outcome of a real-name check, based on the boolean "status" extra. On success, the
 * button posts EventFinishAct, which closes RealNameAct, and EventRealNameSuccess, then finishes.
 * On failure, the button only finishes, so RealNameAct is still underneath and the user can try
 * again.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.event.EventRealNameSuccess
import com.dorrivik.lifeinall.utils.RxBus

import kotlinx.android.synthetic.main.act_real_name_status.*

class RealNameStatusAct : BaseActivity() {

    companion object {
        fun start(context: Context, status: Boolean) {
            val intent = Intent(context, RealNameStatusAct::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_real_name_status)
        bindActivity(this)
        setTitle("实名认证", 1)
        showNavigationIcon()

        // A missing extra defaults to false and shows the failure layout.
        if (intent.getBooleanExtra("status", false)) {
            ivStatus.setImageResource(R.mipmap.ic_status_success)
            mTvContent.text = "实名认证成功"
            mTvSubmit.text = "确定"
            mTvSubmit.setOnClickListener {
                RxBus.getDefault().send(EventFinishAct())
                RxBus.getDefault().send(EventRealNameSuccess())
                finish()
            }
        } else {
            ivStatus.setImageResource(R.mipmap.icon_fail)
            mTvContent.text = "实名认证失败"
            mTvSubmit.text = "重新认证"
            mTvSubmit.setOnClickListener {
                // No EventFinishAct is posted here, so RealNameAct stays open with the user's
                // entries.
                finish()
            }
        }
    }

    // Back closes RealNameAct too; EventRealNameSuccess goes out only after a passed check.
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.getDefault().send(EventFinishAct())
        if (intent.getBooleanExtra("status", false)) RxBus.getDefault().send(EventRealNameSuccess())
    }
}
