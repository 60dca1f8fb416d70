/*
 * Static string helpers that concatenate values, append a RecyclerView or an XML parser's position
 * to a caller's StringBuilder, and log at verbose level; they keep no state.
 */
package app.text;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared string concatenation and logging helpers.
 */
public class DebugTextHelper {
    /**
     * Changes the caller's builder and returns its whole content, not just the view's text.
     */
    public static String appendRecyclerView(RecyclerView view, StringBuilder builder) {
        builder.append(view);
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * A null value becomes "null", so ("x=", null) gives "x=null".
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatObjectWrapped(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String prefix, String value) {
        return prefix + value;
    }

    public static String concatStringsWrapped(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends the parser's position description and then suffix to the caller's builder, and
     * returns everything the builder holds.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder buildConcatenated(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Logs prefix followed by value under tag, so "n=" and 3 log "n=3".
     */
    public static void logVerbose(String prefix, Object value, String tag) {
        Log.v(tag, prefix + value);
    }
}
