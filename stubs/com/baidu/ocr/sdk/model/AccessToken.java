// Stand-in for Baidu OCR SDK's AccessToken (vendor jar not served): the token the OCR service
// hands out for an API key and secret key.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
