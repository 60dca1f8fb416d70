// Stands in for the vendor OCR SDK's result listener (Baidu OCR OnResultListener, obfuscated name).
package a.b.b.a;

public interface f {

    /** The result: a.b.b.a.b.c for a recognition, a.b.b.a.b.a_2 for a token. */
    void a(Object result);

    void a(a.b.b.a.a.a_2 error);
}
