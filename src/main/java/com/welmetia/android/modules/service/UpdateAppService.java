package com.welmetia.android.modules.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's file from the "downLoadUrl" extra into the app's download folder,
 * off the main thread, and stops itself when that start's download ends.
 */
public class UpdateAppService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("downLoadUrl");
        if (ValidUtil.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            try {
                download(url);
            } catch (Exception e) {
                LogUtil.logError("UpdateAppService", "download failed: " + e);
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * The file keeps the last path segment of the URL ("app.apk" when there is none).
     */
    File download(String url) throws Exception {
        String name = Uri.parse(url).getLastPathSegment();
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir != null ? dir : getFilesDir(), ValidUtil.isEmpty(name) ? "app.apk" : name);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
