// Stand-in for Umeng U-Share (com.umeng.socialize): an image (a drawable resource) to share with a UMWeb.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
