package app.ocr.sdk.api;

import app.ocr.sdk.api.exception.OcrException;

/**
 * 识别结果回调，在主线程调用
 */
public interface OcrCallback {

    /** result is an app.ocr.sdk.api.model.OcrResult. */
    void onResult(Object result);

    void onError(OcrException e);
}
