/*
 * Starts the platform speech recognizer for a result. handleResult, fed from the activity's
 * onActivityResult, turns the first recognized phrase into a search URL opened through JumpRouter,
 * and REQUEST_CODE_SPEECH ties the two calls together.
 */
package com.veltetor.homepages.speech;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;

import com.veltetor.base.bus.BusProvider;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.SpUtils;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.homepages.event.VoiceSearchClickEvent;
import com.veltetor.jump.JumpRouter;
import com.veltetor.services.search.SearchPageService;

import java.util.List;

/**
 * 语音搜索：启动系统语音识别，识别结果在当前标签页中搜索
 */
public class SpeechLauncher {

    public static final int REQUEST_CODE_SPEECH = 1044;

    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        // The click event is posted before launching, so listeners hear it even when no recognizer
        // is installed.
        BusProvider.getInstance().post(new VoiceSearchClickEvent());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SPEECH);
        } catch (ActivityNotFoundException e) {
            LogUtil.d("SpeechLauncher", "no speech recognizer: " + e);
            // Returning here means the voice-search time is recorded only after a successful
            // launch.
            return;
        }
        // 记录语音搜索时间，供语音引导判断间隔
        SpUtils.putLong(CompatBrowser.getApplication(), "voice_search_date_sp_key", System.currentTimeMillis());
    }

    /**
     * Returns false only for other request codes. For this code it returns true even on cancel,
     * missing data or an empty result list, so the caller treats the result as handled.
     */
    public static boolean handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SPEECH) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return true;
        }
        List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results == null || results.isEmpty()) {
            return true;
        }
        JumpRouter.openUrl(SearchPageService.searchUrl(results.get(0)));
        return true;
    }
}
