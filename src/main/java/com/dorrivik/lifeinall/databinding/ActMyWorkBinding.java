/*
 * Binds the act_my_work layout: an ExpandableListView, an inner LinearLayout and two RTextViews.
 * The outer root is stored in the private rootLayout field and returned by getRoot. The public
 * rootView field is a separate child found by id inside that root, so the two are different views.
 * bind checks the four children in order, throws on the first missing one, and casts the root to
 * LinearLayout.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;
import com.ruffian.library.widget.RTextView;

public final class ActMyWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ExpandableListView mExpandableListView;

    /**
     * A child LinearLayout located by id within the root, not the root itself.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RTextView rtCreateFolder;

    @NonNull
    public final RTextView rtRelease;

    private ActMyWorkBinding(@NonNull LinearLayout rootLayout,
            @NonNull ExpandableListView mExpandableListView, @NonNull LinearLayout rootView,
            @NonNull RTextView rtCreateFolder, @NonNull RTextView rtRelease) {
        this.rootLayout = rootLayout;
        this.mExpandableListView = mExpandableListView;
        this.rootView = rootView;
        this.rtCreateFolder = rtCreateFolder;
        this.rtRelease = rtRelease;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMyWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_my_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMyWorkBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.mExpandableListView;
            ExpandableListView mExpandableListView = rootView.findViewById(id);
            if (mExpandableListView == null) {
                break missingId;
            }

            // This id is taken from the io.rong.imkit R class rather than the app's own R. The
            // lookup searches the tree for that numeric value.
            id = io.rong.imkit.R.id.rootView;
            // Named rootView1 to avoid clashing with the bind parameter rootView, which is the
            // whole inflated tree. This local is the nested child that ends up in the rootView
            // field.
            LinearLayout rootView1 = rootView.findViewById(id);
            if (rootView1 == null) {
                break missingId;
            }

            id = R.id.rt_createFolder;
            RTextView rtCreateFolder = rootView.findViewById(id);
            if (rtCreateFolder == null) {
                break missingId;
            }

            id = R.id.rt_release;
            RTextView rtRelease = rootView.findViewById(id);
            if (rtRelease == null) {
                break missingId;
            }

            // The cast parameter becomes rootLayout and rootView1 becomes rootView, matching the
            // constructor's parameter order.
            return new ActMyWorkBinding((LinearLayout) rootView, mExpandableListView, rootView1,
                    rtCreateFolder, rtRelease);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
