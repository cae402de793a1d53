// Stand-in for the maker's resource API (stark.common.api, not served): asks the resource server
// for a page of a tag's resources and hands them to the callback on the main thread.
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import callback.ResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.StkResBean;

public class StkResApi {
    /**
     * Where requests go: a base URL such as "http://127.0.0.1:8080" (the resource server's
     * stand-in, resserver.ResServer) that takes the place of the scheme and host of every request
     * URL, so the code's example hosts reach this machine. Null sends requests as given. Starts
     * from the system property "stk.res.baseUrl".
     */
    public static String sBaseUrl = System.getProperty("stk.res.baseUrl");

    /** The query of one page: page counts from 0, pageSize resources a page. */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * Gets the resources of the tag that url names. cache says whether a kept answer may serve;
     * this stand-in keeps none. The callback is skipped once owner is destroyed.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          boolean cache, ResultCallback<List<StkResBean>> callback) {
        Observable.fromCallable(() -> request(url, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(true, "", list);
                    }
                }, e -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(false, e.getMessage(), null);
                    }
                });
    }

    /** The answer is {"code": 0, "msg": "...", "data": [{"url": "..."}, ...]}; another code fails with msg. */
    private static List<StkResBean> request(String url, Map<String, String> params) throws Exception {
        StringBuilder address = new StringBuilder(sBaseUrl == null ? url : url.replaceFirst("^\\w+://[^/]+", sBaseUrl));
        for (Map.Entry<String, String> param : params.entrySet()) {
            address.append(address.indexOf("?") < 0 ? '?' : '&').append(param.getKey()).append('=').append(param.getValue());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            if (answer.getInt("code") != 0) {
                throw new IOException(answer.getString("msg"));
            }
            JSONArray data = answer.getJSONArray("data");
            List<StkResBean> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                list.add(new StkResBean(data.getJSONObject(i).getString("url")));
            }
            return list;
        } finally {
            connection.disconnect();
        }
    }
}
