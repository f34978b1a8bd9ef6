/*
 * Shows a full-screen version-update popup over a translucent backdrop. Callers configure a
 * Builder with an optional top margin, the body text and a confirm/cancel callback, then call
 * create with a version string. create inflates the layout, fills it, sizes the window and wires
 * the clicks. Tapping the backdrop dismisses the popup, while the two buttons only report to the
 * callback and leave dismissing to it.
 */
package com.dorrivik.lifeinall.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivik.lifeinall.R;

public class VersionUpdatePop extends PopupWindow {

    //回调接口，处理确定取消点击事件
    public interface OnWhichClickListener {
        abstract void onClick(View view, int which);//view，当前按钮的view，which：0：确定，1：取消
    }

    public VersionUpdatePop(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * Top padding in pixels for the root layout; the default 0 leaves the layout's own padding
         * untouched.
         */
        private int mTop = 0;
        private Context mContext;

        private OnWhichClickListener onWhichClickListener;//回调接口
        /**
         * Read once inside create, so changing it after create does not reach a popup that was
         * already built.
         */
        private String content;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 设置预留的显示的头部高度
         */
        public Builder setMarginTop(int top) {
            this.mTop = top;
            return this;
        }

        //不是每个pop都需要此处理
        public Builder setOnWhichClickListener(OnWhichClickListener onWhichClickListener) {
            this.onWhichClickListener = onWhichClickListener;
            return this;
        }

        /**
         * 设置内容
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 提供监听事件，根据监听事件来判断是点击了哪个按钮
         */
        public VersionUpdatePop create(String version) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.mine_pop_version_update, null);
            TextView tvVersion = view.findViewById(R.id.tv_version_tip);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvcancel = view.findViewById(R.id.tv_cancel);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            // A version of "2.1.0" is displayed as "v2.1.0".
            tvVersion.setText("v" + version);
            tvContent.setText(content);
            RelativeLayout rlRoot = view.findViewById(R.id.root_layout);
            // A non-zero margin replaces all four paddings, so left, right and bottom padding also
            // become 0.
            if (mTop != 0)
                rlRoot.setPadding(0, mTop, 0, 0);
            VersionUpdatePop popWindow = new VersionUpdatePop(mContext);
            popWindow.setContentView(view);
            popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
            popWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高度
            //设置外部点击监听
            popWindow.setOutsideTouchable(true);
            // Lets the window extend beyond the screen bounds instead of being clipped to them.
            popWindow.setClippingEnabled(false);

            //设置背景颜色（重点）
            ColorDrawable cd = new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_translucent_50));
            popWindow.setBackgroundDrawable(cd);

            // A tap on the backdrop that no child consumes dismisses the popup.
            rlRoot.setOnClickListener(v -> {
                popWindow.dismiss();
            });
            // 根据监听事件来判断是点击了哪个按钮,将点击事件返回给调用者
            tvConfirm.setOnClickListener(v -> {
                if (onWhichClickListener != null)
                    onWhichClickListener.onClick(v, 0);
            });
            tvcancel.setOnClickListener(v -> {
                if (onWhichClickListener != null)
                    onWhichClickListener.onClick(v, 1);
            });
            return popWindow;
        }

    }
}
