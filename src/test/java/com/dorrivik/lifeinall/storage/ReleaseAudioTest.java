/*
 * Drives the audio release screen as user 1: the picker returns a cover image and an audio file,
 * text is typed and the agreement is ticked before submitting. After the status screen opens, the
 * stored work is fetched from the local server to confirm its folder name and the audio and cover
 * bytes. The second test starts without media permissions, answers the permission request, runs
 * the cover and audio checks with files added and removed, and finally makes the picker's record
 * action start the system sound recorder.
 */
package com.dorrivik.lifeinall.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct;
import com.dorrivik.lifeinall.module.storage.ui.ReleaseAudioAct;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ReleaseAudioTest extends StorageTestBase {

    /**
     * Permissions are not granted here, so each test decides whether the picker may open directly
     * or must first ask.
     */
    private AppCompatActivity open() {
        loginAs("1");
        AppCompatActivity a = Robolectric.buildActivity(ReleaseAudioAct.class).setup().visible().get();
        idle(300);
        return a;
    }

    @Test
    public void publishesAudioWithCover() throws Exception {
        // Granted before the activity is built, so tapping the audio slot opens the picker
        // straight away.
        grantMedia();
        AppCompatActivity a = open();
        pick(a, "llAddThumb", media("c.png", 200));
        pick(a, "ivCover", media("a.mp3", 1500));
        type(a, "etContent", "一首老歌");
        click(a, "cbAgree");
        click(a, "mTvSubmit");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SubmitStatusAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject w = work("1", "一首老歌");
        // The work's folder must be named 童年 even though this test never chooses a folder.
        assertEquals("童年", w.getAsJsonObject("file").get("name").getAsString());
        assertArrayEquals(new byte[1500], fetch(w.get("voice").getAsString()));
        assertArrayEquals(new byte[200], fetch(w.get("icon").getAsString()));
    }

    @Test
    public void checksPermissionsDeletedMediaAndTheRecorder() throws Exception {
        AppCompatActivity a = open();
        click(a, "ivCover");
        // Tapping the audio slot without permissions records a permission request instead of
        // opening the picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        grantMedia();
        // The request is answered by hand; a new int array holds only zeros, which equal
        // PackageManager.PERMISSION_GRANTED, so every permission counts as granted.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        click(a, "mTvSubmit");
        assertEquals("请上传封面图", toast());
        pick(a, "llAddThumb", media("c.png", 200));
        click(a, "mTvSubmit");
        assertEquals("请上传音频文件", toast());
        pick(a, "ivCover", media("a.mp3", 100));
        // Removing the audio after picking it brings back the audio check, so the check reads the
        // current state rather than a past pick.
        click(a, "ivVideoDelete");
        click(a, "mTvSubmit");
        assertEquals("请上传音频文件", toast());
        // Removing the cover too makes the cover check, which runs first, fire again.
        click(a, "ivThumbDelete");
        click(a, "mTvSubmit");
        assertEquals("请上传封面图", toast());

        // the picker's record button goes to the system recorder, started from the picker's fragment
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.packageName = "recorder";
        recorder.activityInfo.name = "Rec";
        Intent record = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        // Registers an activity for RECORD_SOUND_ACTION so that the recorder intent resolves on
        // the Robolectric package manager.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(record, recorder);
        tap(view(a, "ivCover"));
        // Discards the picker intent started by the tap, so the next read sees the recorder
        // intent.
        shadowOf(a).getNextStartedActivity();
        Fragment picker = new Fragment();
        // An empty fragment, committed at once so it is attached to the activity, plays the part
        // of the picker's fragment that starts the recorder.
        a.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        // Calls the record listener with 909 as the request code.
        SelectorProviders.getInstance().getSelectorConfig().onRecordAudioListener.onRecordAudio(picker, 909);
        assertEquals(record.getAction(), shadowOf(a).getNextStartedActivity().getAction());
    }
}
