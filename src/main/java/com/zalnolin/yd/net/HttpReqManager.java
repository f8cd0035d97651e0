package com.zalnolin.yd.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.zalnolin.yd.model.DaCallBack;
import com.zalnolin.yd.model.PoiModel;
import com.zalnolin.yd.net.common.dto.SearchScenicSpotDto;
import com.zalnolin.yd.net.common.vo.CountryVO;
import com.zalnolin.yd.net.common.vo.ScenicSpotVO;
import com.zalnolin.yd.net.event.AutoLoginEvent;
import com.zalnolin.yd.net.util.GsonUtil;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.ui.RegActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bean.PoiSearchEvent;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the app's server (manifest meta-data SERVER_URL). Requests run on OkHttp's threads;
 * every answer, callback or event, is delivered on the main thread.
 */
public class HttpReqManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    interface Answer<T> {
        void on(ApiResponse<T> response);
    }

    public static String url(String path) {
        return PublicUtil.metadata(NetApplication.getContext(), "SERVER_URL") + path;
    }

    static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** POSTs body as JSON (GET when null); the reply, or a failure with the error, reaches answer on the main thread. */
    static <T> void request(String path, Object body, Type dataType, Answer<T> answer) {
        Request.Builder builder = new Request.Builder().url(url(path));
        if (body != null) {
            builder.post(RequestBody.create(GsonUtil.toJson(body), JSON));
        }
        Type type = TypeToken.getParameterized(ApiResponse.class, dataType).getType();
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(answer, ApiResponse.failure("网络连接失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ApiResponse<T> result;
                try {
                    result = GsonUtil.fromJson(response.body().string(), type);
                } catch (Exception e) {
                    result = ApiResponse.failure("服务器数据错误");
                } finally {
                    response.close();
                }
                deliver(answer, result);
            }
        });
    }

    private static <T> void deliver(Answer<T> answer, ApiResponse<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> answer.on(response));
    }

    /** Logs in; on success stores the user and the server's answer, then posts AutoLoginEvent. */
    public static void logNet(String name, String password) {
        logNet(name, password, null);
    }

    /** As logNet; then, if given, runs after the answer is stored and posted. */
    public static void logNet(String name, String password, Runnable then) {
        HttpReqManager.<CacheUtils.LoginData>request("api/login", params("userName", name, "password", password),
                CacheUtils.LoginData.class, response -> {
                    if (response.isSuccess()) {
                        CacheUtils.saveLogin(name, password, response.getData());
                    }
                    EventBus.getDefault().post(new AutoLoginEvent(response.isSuccess(), response.getMsg()));
                    if (then != null) {
                        then.run();
                    }
                });
    }

    /** Registers the user; cb gets (userName, password) on success, (null, message) on failure. */
    public static void registerNet(String userName, String password, RegActivity.RegCallback cb) {
        request("api/register", params("userName", userName, "password", password), Object.class,
                response -> cb.onResult(response.isSuccess() ? userName : null,
                        response.isSuccess() ? password : response.getMsg()));
    }

    /** Sends feedback (with the logged-in user's name, if any); cb gets ("1", msg) or (null, message). */
    public static void feedbackNet(String content, RegActivity.RegCallback cb) {
        request("api/feedback", params("userName", CacheUtils.getUserPassword().getUserName(), "content", content),
                Object.class, response -> cb.onResult(response.isSuccess() ? "1" : null, response.getMsg()));
    }

    public static void getCouListNet(DaCallBack cb) {
        HttpReqManager.<List<CountryVO>>request("api/countries", null, TypeToken.getParameterized(List.class, CountryVO.class).getType(),
                response -> cb.callBackCountryData(response.getData()));
    }

    /** One page of spots for the query; cb.callBackData gets the page, or null on failure. */
    public static void getStreetListNew(SearchScenicSpotDto dto, DaCallBack cb) {
        HttpReqManager.<PagedList<ScenicSpotVO>>request("api/spots", dto, spotPageType(), response ->
                cb.callBackData(response.getData() == null ? null : response.getData().getContent()));
    }

    static Type spotPageType() {
        return TypeToken.getParameterized(PagedList.class, ScenicSpotVO.class).getType();
    }

    /**
     * Place search by name over the server's place list (worldOnly: places abroad only; region: a
     * city name, empty for all); fills event and posts it.
     */
    public static void searchBaiduWorldApi(boolean worldOnly, String keyword, String region, PoiSearchEvent event) {
        HttpReqManager.<List<PoiModel>>request("api/places", params("keyword", keyword, "worldOnly", worldOnly, "region", region),
                TypeToken.getParameterized(List.class, PoiModel.class).getType(), response -> {
                    event.success = response.isSuccess();
                    event.result = response;
                    EventBus.getDefault().post(event);
                });
    }
}
