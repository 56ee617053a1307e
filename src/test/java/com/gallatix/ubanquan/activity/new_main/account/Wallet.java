package com.gallatix.ubanquan.activity.new_main.account;

import com.gallatix.ubanquan.Logins;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ApiStandIn;

/** What the wallet tests share: requests to the API stand-in and what reached it, list rows, the last toast. */
public final class Wallet {
    private Wallet() {
    }

    /** One request to the stand-in, as another client of the server would send it. */
    public static JsonObject call(String method, String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hyg.api.main") + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (token != null) c.setRequestProperty("token", token);
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(method + " " + path, e);
        }
    }

    /** How many requests whose line ("METHOD path?query body") contains the text reached the stand-in. */
    public static int served(String part) {
        int n = 0;
        for (String r : ApiStandIn.requests()) if (r.contains(part)) n++;
        return n;
    }

    /** The last request whose line contains the text. */
    public static String lastServed(String part) {
        String last = null;
        for (String r : ApiStandIn.requests()) if (r.contains(part)) last = r;
        return last;
    }

    /** The list's row at the adapter position, scrolled into view and laid out on a phone-sized screen. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the last toast shown, or "". */
    public static String lastToast() {
        String text = Logins.lastToast();
        return text == null ? "" : text;
    }
}
