/*
 * Plain holder. Callers append text per line, so a null text shows up as "null".
 */
package app.ocr.sdk.api.model;

/**
 * 识别出的一行文字
 */
public class OcrLine {

    public String text;
}
