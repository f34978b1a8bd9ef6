package com.dorrivik.lifeinall.utils

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * One loading dialog at a time: a spinner with an optional message. onLoadResult replaces the
 * spinner with the result message and closes the dialog a second later.
 */
class LoadingDialogUtils private constructor() {
    private var dialog: LoadingDialog? = null

    fun showDialog(fm: FragmentManager) {
        showDialog(fm, null)
    }

    fun showDialog(fm: FragmentManager, msg: String?) {
        dismissDialog()
        val d = LoadingDialog()
        d.msg = msg
        // Also while another screen (the media picker) is in front of this one.
        fm.beginTransaction().add(d, "LoadingDialog").commitAllowingStateLoss()
        dialog = d
    }

    /** A dialog whose screen has gone is left alone (it went with the screen). */
    fun dismissDialog() {
        @Suppress("DEPRECATION")
        dialog?.takeIf { it.fragmentManager != null }?.dismissAllowingStateLoss()
        dialog = null
    }

    /**
     * status 0 = success, 1 = failure; either way msg is shown in place of the spinner.
     */
    fun onLoadResult(status: Int, msg: String?) {
        val d = dialog ?: return
        d.msg = msg
        d.done = true
        d.update()
        Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (dialog === d) dismissDialog() }
    }

    class LoadingDialog : DialogFragment() {
        var msg: String? = null
        var done = false
        private var progressBar: ProgressBar? = null
        private var textView: TextView? = null

        init {
            isCancelable = false
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val layout = LinearLayout(requireContext())
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            layout.setPadding(padding, padding, padding, padding)
            progressBar = ProgressBar(requireContext())
            textView = TextView(requireContext())
            layout.addView(progressBar)
            layout.addView(textView)
            update()
            return layout
        }

        fun update() {
            progressBar?.visibility = if (done) View.GONE else View.VISIBLE
            textView?.text = msg
            textView?.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private val instance = LoadingDialogUtils()

        fun getInstance() = instance
    }
}
