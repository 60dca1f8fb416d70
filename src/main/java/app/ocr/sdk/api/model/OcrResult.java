/*
 * The list starts out empty, so callers can loop over it with no null check.
 */
package app.ocr.sdk.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果：按从上到下的顺序排列的文字行
 */
public class OcrResult {

    public List<OcrLine> lines = new ArrayList<>();
}
