// Stand-in for Tencent GDT ad SDK com.qq.e.comm.util.AdError: the error an ad load reports.
package com.qq.e.comm.util;

public class AdError {
    /** Code the stand-in gives for "no ad" (the SDK's own code for it). */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
