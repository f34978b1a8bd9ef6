package com.dorrivik.lifeinall.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.utils.LoadingDialogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Storage-tab tests: media the picker hands back, and the works the backend stand-in stored. */
public abstract class StorageTestBase extends AppTestBase {

    /** The loading dialog is one for the process; a test starts without the last test's. */
    @Before
    public void forgetLoadingDialog() {
        ReflectionHelpers.setField(LoadingDialogUtils.Companion.getInstance(), "dialog", null);
    }

    static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A file of that size, as the picker reports a chosen (and, for images, compressed) item. */
    static LocalMedia media(String name, int size) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setCompressPath(f.getPath());
        return m;
    }

    /** Taps the view that opens the picker, then hands the picker's result listener the media. */
    static void pick(Activity a, String idName, LocalMedia... m) {
        pick(a, view(a, idName), m);
    }

    static void pick(Activity a, View v, LocalMedia... m) {
        tap(v);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(m)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a person would; the picker ignores taps closer than 600 ms, so that is reset. */
    static void tap(View v) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);
        v.performClick();
        idle(10);
    }

    /** The user's stored work with that text, as api/my-file lists it, or null. */
    JsonObject work(String uid, String content) throws Exception {
        String body = "{\"uid\":\"" + uid + "\",\"pageNo\":1,\"pageSize\":100}";
        Request r = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/my-file")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        String json = new OkHttpClient().newCall(r).execute().body().string();
        for (JsonElement f : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list"))
            for (JsonElement w : f.getAsJsonObject().getAsJsonArray("list"))
                if (content.equals(w.getAsJsonObject().get("content").getAsString())) return w.getAsJsonObject();
        return null;
    }

    /** The bytes the stand-in serves at a URL it handed out. */
    static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
