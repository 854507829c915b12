/*
 * Pre-downloads level images into the app's cache directory in the background. onStartCommand
 * turns a "LOGO_CACHE" extra of the form "type#sub#sub..." into a group type and a list of
 * sub-groups. queueLogos expands these into question and answer image URLs and appends them to
 * pendingUrls without duplicates. loadNext downloads the head of the queue, and the shared
 * callback removes that URL and calls loadNext again, so URLs are processed one at a time until
 * the queue is empty. A new chain starts only when the queue was empty before the URLs were added;
 * a running chain picks up later additions by itself.
 */
package com.kk.lq.cache;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.veltetor.app.LevelResources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.qq.alib.core.ResultCallback;
import org.qq.alib.http.HttpHelper;
import org.qq.alib.http.ResponseCallback;
import org.qq.alib.http.error.RequestUrlException;

public class CacheService extends Service {

    /**
     * URLs waiting to be cached, in order. The head is the one being processed and stays in the
     * list until the callback removes it, so the duplicate check in queueLogos also covers it.
     */
    private List<String> pendingUrls = new ArrayList<>();
    /**
     * Created whenever a new chain starts and passed to every loadNext call in that chain.
     */
    private ResultCallback<String> loadCallback = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("LOGO_CACHE")) {
            String data = intent.getStringExtra("LOGO_CACHE");
            if (!TextUtils.isEmpty(data)) {
                Log.e("CacheService", "data == " + data);
                // Example: "2#0#3" gives dataArrs {"2","0","3"}, so groupType 2 and groups [0, 3].
                // Empty segments such as the one in "2##3" are skipped. A non-numeric segment
                // makes parseInt throw out of onStartCommand.
                String[] dataArrs = data.split("#");
                int length = dataArrs.length;
                List<Integer> groups = new ArrayList<>();
                for (int i = 1; i < length; i++) {
                    String group = dataArrs[i];
                    if (!TextUtils.isEmpty(group)) {
                        groups.add(Integer.parseInt(group));
                    }
                }
                // split always returns at least one element, so dataArrs[0] exists. "5" alone
                // gives an empty group list, and queueLogos returns at once.
                queueLogos(Integer.parseInt(dataArrs[0]), groups);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void queueLogos(int groupType, List<Integer> subGroupList) {
        if (subGroupList.isEmpty()) {
            return;
        }
        // Captured before anything is added; true means no download chain is running yet.
        boolean isFirst = pendingUrls.isEmpty();
        // Valid sub-group indexes are 0..5, or 0..25 for type 999. Indexes outside that range are
        // skipped without notice.
        int subCount = 6;
        if (groupType == 999) {
            subCount = 26;
        }
        for (int subGroup : subGroupList) {
            if (subGroup < 0 || subGroup >= subCount) {
                continue;
            }
            // Example: type 3 with one sub-group queues up to 15 × 2 = 30 URLs. Type 999 with two
            // sub-groups queues up to 2 × 25 × 2 = 100.
            int logoCount = 15;
            if (groupType == 999) {
                logoCount = 25;
            }
            for (int logoIndex = 0; logoIndex < logoCount; logoIndex++) {
                // Type 1 queues answer images only.
                if (groupType != 1) {
                    String questionUrl = LevelResources.getQuestionImageUrl(groupType, subGroup, logoIndex);
                    // indexOf is a linear scan, so the cost of each check grows with the queue
                    // length.
                    if (pendingUrls.indexOf(questionUrl) < 0) {
                        pendingUrls.add(questionUrl);
                    }
                }
                String answerUrl = LevelResources.getAnswerImageUrl(groupType, subGroup, logoIndex);
                if (pendingUrls.indexOf(answerUrl) < 0) {
                    pendingUrls.add(answerUrl);
                }
            }
        }
        // load the first one
        if (isFirst && !pendingUrls.isEmpty()) {
            // Both branches remove the finished URL before calling loadNext, so the next call
            // takes the following entry.
            loadCallback = new ResultCallback<String>() {
                @Override
                public void onStatus(int code, String message) {
                    // The message is the URL that failed. It is dropped so the queue moves on, and a
                    // later request for its level queues it again.
                    pendingUrls.remove(message);
                    loadNext(loadCallback);
                }

                @Override
                public void onSuccess(String s) {
                    pendingUrls.remove(s);
                    loadNext(loadCallback);
                }
            };
            loadNext(loadCallback);
        }

    }

    private void loadNext(ResultCallback<String> callback) {
        // A null callback means no chain was started, so nothing is loaded.
        if (callback == null) {
            return;
        }
        // nothing left to load
        if (pendingUrls.isEmpty()) {
            return;
        }
        // to load it
        final String s = pendingUrls.get(0);
        Log.e("CacheService", "" + s);
        // The cache file name is the text after the last "/". For example, ".../a/b.png" becomes
        // "b.png". Two URLs that end in the same segment share one file, so the second counts as
        // already cached.
        final String fileName = s.substring(s.lastIndexOf("/") + 1);
        String path = getCacheDir().getAbsolutePath();
        // Adds a separator only when getCacheDir's path lacks a trailing one.
        if (!path.endsWith(File.separator)) {
            path = path + File.separator + fileName;
        } else {
            path = path + fileName;
        }
        final File file = new File(path);
        // Already cached: success is reported at once, so each cached file is handled within the
        // same call stack through onSuccess and loadNext.
        if (file.exists()) {
            callback.onSuccess(s);
            return;
        }
        // !file.exists()
        try {
            HttpHelper.getInstance().requestBitmap(s, null, new ResponseCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The image is written to disk only after the bitmap arrives. Any failure from
                    // here on reports onStatus(-1, url), so the queue still advances.
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onStatus(-1, s);
                        return;
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        callback.onSuccess(s);
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Reached only when opening or writing the stream threw.
                    callback.onStatus(-1, s);
                }

                @Override
                public void onError(int code, String message) {
                    callback.onStatus(-1, s);
                }
            });
        } catch(RequestUrlException ex) {
            ex.printStackTrace();
        }

    }

}
