// Stand-in for Baidu OCR SDK's IDCardResult (vendor jar not served): an ID card recognition
// answer, read through the raw JSON of OcrResponseResult.getJsonRes().
package com.baidu.ocr.sdk.model;

public class IDCardResult extends OcrResponseResult {

    public IDCardResult(String jsonRes) {
        super(jsonRes);
    }
}
