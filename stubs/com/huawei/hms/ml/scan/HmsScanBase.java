// Stand-in for Huawei HMS Scan Kit's com.huawei.hms.ml.scan.HmsScanBase: the barcode type flags.
package com.huawei.hms.ml.scan;

/**
 * Scan Kit's QR, Aztec, Data Matrix and PDF417 flags are absent here.
 */
public class HmsScanBase {
    public static final int CODE39_SCAN_TYPE = 16;
    public static final int CODE93_SCAN_TYPE = 32;
    public static final int CODE128_SCAN_TYPE = 64;
    public static final int EAN13_SCAN_TYPE = 128;
    public static final int EAN8_SCAN_TYPE = 256;
    public static final int ITF14_SCAN_TYPE = 512;
    public static final int UPCCODE_A_SCAN_TYPE = 1024;
    public static final int UPCCODE_E_SCAN_TYPE = 2048;
    public static final int CODABAR_SCAN_TYPE = 4096;
}
