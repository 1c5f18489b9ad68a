package com.veltetor.services.search;

import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veltetor.R;
import com.veltetor.base.util.LogUtil;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.jump.JumpRouter;

/**
 * 搜索页：一个输入框，提交网址则打开网址，否则在当前标签页中搜索输入的词
 */
public class SearchPageService implements ISearchPageService {

    private static final String TAG = "SearchPageService";

    private boolean isShowSearchGuide;

    @Override
    public void showBrowserUrlPage(FragmentActivity activity, boolean fromNews, String text, String source, long hotWordId) {
        // Returns silently when there is no activity or it is finishing, so no dialog is attached
        // to a closing window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LogUtil.d(TAG, "show search page fromNews=" + fromNews + " source=" + source
                + " hotWordId=" + hotWordId + " searchGuide=" + isShowSearchGuide);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final EditText input = new EditText(activity);
        input.setId(R.id.search_page_input);
        input.setSingleLine(true);
        input.setHint(R.string.default_web_title);
        input.setImeOptions(EditorInfo.IME_ACTION_GO);
        // Prefills the caller's text for editing; null or empty text leaves just the hint showing.
        if (!TextUtils.isEmpty(text)) {
            input.setText(text);
        }
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank input keeps the dialog open, yet still returns true so the key event
                // counts as handled.
                String words = v.getText().toString().trim();
                if (TextUtils.isEmpty(words)) {
                    return true;
                }
                dialog.dismiss();
                loadInTab(words);
                return true;
            }
        });
        dialog.setContentView(input, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    @Override
    public void setIsShowSearchGuide(boolean isShowSearchGuide) {
        this.isShowSearchGuide = isShowSearchGuide;
    }

    /**
     * 网址直接打开，其余按搜索词打开搜索地址
     */
    private static void loadInTab(String words) {
        String url;
        if (words.contains("://")) {
            url = words;
        } else if (words.contains(".") && !words.contains(" ")) {
            url = "http://" + words;
        } else {
            url = searchUrl(words);
        }
        JumpRouter.openUrl(url);
    }

    /**
     * 服务端搜索地址
     */
    public static String searchUrl(String words) {
        // Uri.encode escapes spaces and reserved characters, so "a b&c" enters the query as
        // "a%20b%26c" and cannot add parameters of its own.
        return ServerUrls.get("search.html?q=" + Uri.encode(words));
    }
}
