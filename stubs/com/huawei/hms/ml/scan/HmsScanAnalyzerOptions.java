// Stand-in for Huawei HMS Scan Kit's com.huawei.hms.ml.scan.HmsScanAnalyzerOptions: which barcode
// types a scan looks for.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    /** The requested HmsScanBase type flags, or-ed together. */
    public final int mode;

    public HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        public int mode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int t : moreTypes) {
                mode |= t;
            }
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
