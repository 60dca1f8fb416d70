// Stands in for the vendor OCR SDK's access token (Baidu OCR AccessToken, obfuscated name).
package a.b.b.a.b;

public class a_2 {

    public String a;
}
