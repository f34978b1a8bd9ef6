// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library.ExpandableTextView),
// written from this project's callers: a text view that shows its text cut to a few lines (its
// android:maxLines, else 3, ending in an ellipsis) and shows it all or cut again when tapped,
// telling its listener.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int STATE_SHRINK = 0;
    private static final int STATE_EXPAND = 1;

    private final int mShrinkLines;
    private CharSequence mText = "";
    private int mExpandState = STATE_SHRINK;
    private OnExpandListener mOnExpandListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShrinkLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 3;
        setOnClickListener(v -> toggle());
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public int getExpandState() {
        return mExpandState;
    }

    /** Shows text in the given state (the width is not needed: the view wraps its text itself). */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        mText = text == null ? "" : text;
        mExpandState = expandState;
        apply();
    }

    private void apply() {
        boolean expanded = mExpandState == STATE_EXPAND;
        setMaxLines(expanded ? Integer.MAX_VALUE : mShrinkLines);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        setText(mText);
    }

    private void toggle() {
        mExpandState = mExpandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
        apply();
        if (mOnExpandListener != null) {
            if (mExpandState == STATE_EXPAND) {
                mOnExpandListener.onExpand(this);
            } else {
                mOnExpandListener.onShrink(this);
            }
        }
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
