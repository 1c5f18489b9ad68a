/*
 * Exposes methods to JavaScript in a WebView for an H5 search-task page: one returns app, device
 * and account parameters as JSON, two pass strings through SecBrowser AES encryption and
 * decryption, one reports a statistics event, and one hands a URL and keyword to the current tab's
 * reward presenter. The methods keep no state of their own and read singletons and services on
 * each call.
 */
package com.veltetor;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.veltetor.a.SecBrowser;
import com.veltetor.account.manager.AccountManager;
import com.veltetor.base.model.INoProGuard;
import com.veltetor.base.statistics.ActionStatistics;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.jsbridge.bean.GetCommonParamBean;
import com.veltetor.services.ServiceLocator;
import com.veltetor.starunion.reward.StarSearchRewardPresenter;
import com.veltetor.utils.AppInfoUtils;
import com.veltetor.webframe.base.ITab;
import com.veltetor.webframe.base.IWebViewController;

public class BrowserActivityBridege implements INoProGuard {

    public static final String BROWSER_ACTIVITY_BRIDEGE = "browserActivityBridege";

    public static final String PASS_ID = "passid";
    @JavascriptInterface
    public String getH5SearchTaskCommonParams(){
        // If any getter throws, the exception is printed and the fields filled before it keep
        // their values, while later ones stay unset, so a partial object is still returned.
        GetCommonParamBean getCommonParamBean = new GetCommonParamBean();
        try {
            getCommonParamBean.data = new GetCommonParamBean.DataBean();
            getCommonParamBean.data.commonAppName = AppInfoUtils.getAppName();
            getCommonParamBean.data.commonPlatform = AppInfoUtils.getPlatform();
            getCommonParamBean.data.commonChannel = AppInfoUtils.getChannel();
            getCommonParamBean.data.commonAppVersion = AppInfoUtils.getAppVersion();
            // Appending "" turns the numeric version code into a string for the JSON field.
            getCommonParamBean.data.commonAppVersionCode = AppInfoUtils.getAppVersionCode() + "";
            getCommonParamBean.data.commonPackagename = AppInfoUtils.getPackageName();
            getCommonParamBean.data.commonImei = AppInfoUtils.getImei();
            getCommonParamBean.data.commonUid = AppInfoUtils.getUid();
            getCommonParamBean.data.commonRegId = AppInfoUtils.getRegId();
            getCommonParamBean.data.commonOSVersion = AppInfoUtils.getOsVersion() + "";
            getCommonParamBean.data.commonHotAppVersion = "";
            getCommonParamBean.data.commonHotAppVersionCode = "";
            getCommonParamBean.data.passid = AccountManager.getInstance().getPassId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the inner data object is serialized, so the page gets a flat object of common
        // fields with no wrapper.
        return JSON.toJSONString(getCommonParamBean.data);
    }
    @JavascriptInterface
    public String getH5SearchTaskEncryptString(String str){
        // Uses the application context from CompatBrowser, so it does not depend on any activity
        // being alive.
        return SecBrowser.encryptAES(CompatBrowser.getApplication(),str);
    }
    @JavascriptInterface
    public void getH5SearchTaskStatistics(String json){
        // the passed value is not used; an event without parameters is reported
        ActionStatistics.onEvent(new String[]{});
    }
    @JavascriptInterface
    public void getH5SearchTaskUrlAndKeyWorld(String url,String keyWorld){
        // JavaScript interface methods run on the WebView's bridge thread, not the main thread;
        // each missing link in the controller, tab and presenter chain ends the call silently.
        IWebViewController webViewController  = ServiceLocator.getInstance().getService("BrowserActivity_webview_controller", IWebViewController.class);
        if(webViewController == null){
            return;
        }
        ITab tab = webViewController.getCurrentTab();
        if(tab == null){
            return;
        }
        StarSearchRewardPresenter presenter = tab.getCurrentStarSearchH5RewardPresenter();
        if(presenter == null){
            return;
        }
        // The URL and keyword are set before the reward request so that the request is made after
        // they are stored.
        presenter.setUrlAndKeyWorld(url,keyWorld);
        presenter.requestReward(22,13);
    }
    @JavascriptInterface
    public String getH5SearchTaskdecryptString(String str){
        // Mirrors the encrypt method with the same context, so strings encrypted there can be
        // passed back here.
        return SecBrowser.decryptAES(CompatBrowser.getApplication(),str);
    }
}
