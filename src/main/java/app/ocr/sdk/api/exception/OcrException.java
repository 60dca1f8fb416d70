package app.ocr.sdk.api.exception;

/**
 * 识别错误：错误码（17 = 今日免费次数已用完）和错误信息
 */
public class OcrException extends RuntimeException {

    /** The same value under both names the callers read. */
    public final int code;
    public final int errorCode;

    public OcrException(int code, String message) {
        super(message);
        this.code = code;
        this.errorCode = code;
    }
}
