// Stands in for the vendor OCR SDK's recognition result (Baidu OCR GeneralResult, obfuscated name).
package a.b.b.a.b;

import java.util.ArrayList;
import java.util.List;

public class c {

    /** The recognised lines, top to bottom. */
    public List<d> a = new ArrayList<>();
}
