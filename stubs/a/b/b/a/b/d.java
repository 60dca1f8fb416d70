// Stands in for the vendor OCR SDK's recognised line (Baidu OCR WordSimple, obfuscated name).
package a.b.b.a.b;

public class d {

    public String a;
}
