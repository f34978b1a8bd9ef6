package com.dorrivik.lifeinall.base

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorrivik.lifeinall.R
import com.vmadalin.easypermissions.EasyPermissions

/**
 * Base of the app's activities. Layouts that include the shared title bar (common_title_bar) get
 * it through bindActivity, called after setContentView; without it the title-bar calls do nothing.
 * The back icon goes back unless setNavigationClickListener replaces that.
 */
open class BaseActivity : AppCompatActivity() {
    private var ivBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvRight: TextView? = null

    fun bindActivity(activity: Activity) {
        ivBack = activity.findViewById(R.id.iv_toolbar_back)
        tvTitle = activity.findViewById(R.id.tv_toolbar_title)
        tvRight = activity.findViewById(R.id.tv_toolbar_right)
        ivBack?.setOnClickListener { activity.onBackPressed() }
    }

    fun showNavigationIcon() {
        ivBack?.visibility = View.VISIBLE
    }

    /**
     * type is 1 at every call site. The text goes through Activity.setTitle, so a later plain
     * setTitle(text) also reaches the title bar (onTitleChanged).
     */
    fun setTitle(title: String, type: Int) {
        setTitle(title)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        tvTitle?.text = title
    }

    fun setNavigationClickListener(listener: View.OnClickListener) {
        ivBack?.setOnClickListener(listener)
    }

    fun setRightText(text: String) {
        tvRight?.visibility = View.VISIBLE
        tvRight?.text = text
    }

    fun setRightTextClickListener(listener: View.OnClickListener) {
        tvRight?.setOnClickListener(listener)
    }

    /**
     * Hands the result to EasyPermissions, which calls the subclass's @AfterPermissionGranted method.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions.requireNoNulls(), grantResults, this)
    }
}
