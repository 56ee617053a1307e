// Stand-in for Baidu OCR SDK's OcrResponseResult (vendor jar not served): a recognition answer as
// the service's raw JSON ({"words_result": {...}}).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
