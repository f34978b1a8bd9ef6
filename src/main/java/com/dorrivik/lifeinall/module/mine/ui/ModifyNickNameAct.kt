/*
 * Edits one line of text, either the nickname or the personal signature, depending on the "type"
 * extra that start puts in the Intent. On submit, the trimmed text is sent over RxBus as
 * EventUpdateNickName or EventUpdateSign, and the screen closes 200 ms later. MineFragment's
 * subscriber updates its name label when it receives the nickname event.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.event.EventUpdateNickName
import com.dorrivik.lifeinall.event.EventUpdateSign
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.RxTimerUtils
import com.dorrivik.lifeinall.view.ClearEditText
import com.ruffian.library.widget.RTextView

class ModifyNickNameAct : BaseActivity() {

    /**
     * Stays null when no type extra is given; in that case the signature title appears, but submit
     * sends no event.
     */
    private var mType: String? = null

    companion object {
        const val NICK = "1"
        const val SIGN = "2"

        fun start(context: Context, type: String) {
            val intent = Intent(context, ModifyNickNameAct::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_modify_nick_name)
        bindActivity(this)
        initView()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        mType = intent.getStringExtra("type")
        if (NICK == mType) {
            setTitle("修改昵称", 1)
        } else {
            setTitle("修改个性签名", 1)
        }
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }

        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener {
            val str = findViewById<ClearEditText>(R.id.mEdtContent).getText().toString().trim()
            // An event is sent and the screen closes only when the trimmed text passes
            // StringUtil.isNotEmpty; otherwise the tap does nothing.
            if (StringUtil.isNotEmpty(str)) {
                if (NICK == mType) {
                    // 发送修改昵称的Bus
                    RxBus.getDefault().send(EventUpdateNickName(str))
                } else if (SIGN == mType) {
                    RxBus.getDefault().send(EventUpdateSign(str))
                }

                // After 200 ms the shared RxTimerUtils instance finishes the activity and is then
                // cancelled.
                RxTimerUtils.getInstance().delayToDoWithMillis(200) {
                    finish()
                    RxTimerUtils.getInstance().cancel()
                }
            }
        }
    }

}
