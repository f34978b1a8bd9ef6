// Stand-in for RongCloud IMKit's video compressor (io.rong.imkit.utils.videocompressor). It does not transcode:
// it copies the source file to the destination on a background thread and reports on the main thread.
package io.rong.imkit.utils.videocompressor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideo(Context context, final String srcPath, final String destPath,
                                     final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                File dest = new File(destPath);
                if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[65536];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                    dest.delete();
                }
                final boolean done = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            // Progress is reported only once, as 100, just before success. The
                            // library's compressor reports progress repeatedly while it
                            // transcodes.
                            listener.onProgress(100f);
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }
}
