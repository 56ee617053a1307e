package app.core.shared.util.bridge;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.util.log.Logger;

/**
 * WebViewClient with a two-way message bridge to the page's JavaScript. Once a page has loaded,
 * the page has window.WebViewJavascriptBridge with init(defaultHandler), send(data, callback),
 * registerHandler(name, handler) and callHandler(name, data, callback). Native code sends with
 * {@link #send} (messages sent before the page is ready wait in a queue) and answers the page
 * through the default handler or handlers registered by name. Messages are JSON objects with
 * data, handlerName, callbackId, responseId and responseData.
 */
public class BridgeWebViewClient extends WebViewClient {

    /** When false, a page message naming no registered handler is dropped instead of going to the default handler. */
    public static boolean includeDefaultHandlers = true;

    private static final String INTERFACE_NAME = "_NativeBridge";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function post(msg,cb){if(cb){var id='js_'+(++uid);callbacks[id]=cb;msg.callbackId=id;}"
            + INTERFACE_NAME + ".postMessage(JSON.stringify(msg));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){window.WebViewJavascriptBridge._messageHandler=h;},"
            + "send:function(data,cb){post({data:data},cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){post({handlerName:name,data:data},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=m.handlerName?handlers[m.handlerName]:window.WebViewJavascriptBridge._messageHandler;"
            + "var respond=function(r){if(m.callbackId)post({responseId:m.callbackId,responseData:r});};"
            + "if(h){h(m.data,respond);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /** Handles a message from the page; answer through the callback. */
    public interface JsHandler {
        void handle(Object data, JsCallback callback);
    }

    /** Receives the page's answer to a message sent from native code. */
    public interface JsCallback {
        void onResponse(Object responseData);
    }

    public final WebView webView;
    public final JsHandler defaultHandler;
    public final Map<String, JsHandler> handlers = new HashMap<>();
    public final Map<String, JsCallback> callbacks = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<JSONObject> startupQueue = new ArrayList<>();
    private long uniqueId = 0;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebViewClient(WebView webView, JsHandler defaultHandler) {
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NativeInterface(), INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, JsHandler handler) {
        if (handlerName != null && handler != null) handlers.put(handlerName, handler);
    }

    /**
     * Sends data to the page: to the handler registered there under handlerName, or to the
     * page's default handler when handlerName is null. The callback, if any, gets the answer.
     */
    public void send(Object data, JsCallback callback, String handlerName) {
        JSONObject message = new JSONObject();
        try {
            message.put("data", data);
            if (callback != null) {
                String callbackId = "native_" + (++uniqueId);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
            if (handlerName != null) message.put("handlerName", handlerName);
        } catch (JSONException e) {
            Logger.warn(Logger.formatThrowable(e));
            return;
        }
        dispatch(message);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (startupQueue == null) startupQueue = new ArrayList<>();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(BRIDGE_JS, null);
        if (startupQueue != null) {
            List<JSONObject> queued = startupQueue;
            startupQueue = null;
            for (JSONObject message : queued) dispatch(message);
        }
    }

    private void dispatch(JSONObject message) {
        if (startupQueue != null) {
            startupQueue.add(message);
            return;
        }
        String json = JSONObject.quote(message.toString());
        webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + json + ");", null);
    }

    /** A message posted by the page: an answer to a native message, or a request for a handler. */
    private void onMessageFromPage(String json) {
        try {
            JSONObject message = new JSONObject(json);
            if (message.has("responseId")) {
                JsCallback callback = callbacks.remove(message.getString("responseId"));
                if (callback != null) callback.onResponse(message.opt("responseData"));
                return;
            }
            final String callbackId = message.optString("callbackId", null);
            JsCallback respond = new JsCallback() {
                @Override
                public void onResponse(Object responseData) {
                    if (callbackId == null) return;
                    JSONObject answer = new JSONObject();
                    try {
                        answer.put("responseId", callbackId);
                        answer.put("responseData", responseData);
                    } catch (JSONException e) {
                        return;
                    }
                    dispatch(answer);
                }
            };
            JsHandler handler = message.has("handlerName") ? handlers.get(message.getString("handlerName")) : null;
            if (handler == null && (includeDefaultHandlers || !message.has("handlerName"))) handler = defaultHandler;
            if (handler != null) {
                handler.handle(message.opt("data"), respond);
            } else {
                Logger.warn("No handler for message " + json);
            }
        } catch (JSONException e) {
            Logger.warn(Logger.formatThrowable(e));
        }
    }

    private class NativeInterface {
        @JavascriptInterface
        public void postMessage(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onMessageFromPage(json);
                }
            });
        }
    }
}
