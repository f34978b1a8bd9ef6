/*
 * Binds the act_welcome layout, whose RelativeLayout root must contain a TextView with id
 * skip_view, following the same inflate-then-bind path as the other bindings.
 */
package com.dorrivik.lifeinall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.lifeinall.R;

public final class ActWelcomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView skipView;

    /**
     * Private, so bind is the only way to build an instance, and only after skipView was found.
     */
    private ActWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView skipView) {
        this.rootView = rootView;
        this.skipView = skipView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWelcomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The single lookup; if it returns null, id still holds R.id.skip_view for the
            // message.
            id = R.id.skip_view;
            TextView skipView = rootView.findViewById(id);
            if (skipView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new ActWelcomeBinding((RelativeLayout) rootView, skipView);
        }
        // The id is turned into its resource name so the NullPointerException says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
