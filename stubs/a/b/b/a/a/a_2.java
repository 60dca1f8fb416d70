// Stands in for the vendor OCR SDK's error (Baidu OCR OCRError, obfuscated name): code in a.
package a.b.b.a.a;

public class a_2 extends Exception {

    public int a;

    public a_2(int code, String message) {
        super(message);
        a = code;
    }
}
