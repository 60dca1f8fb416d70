/*
 * Mutable parameter holder: a direction flag set through its setter, and a map from part names to
 * files that starts out empty.
 */
package app.ocr.sdk.client.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 识别参数：图片文件放在 fileMap 的 "image" 下
 */
public class RecognizeParams {

    public boolean detectDirection;

    public Map<String, File> fileMap = new HashMap<>();

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
