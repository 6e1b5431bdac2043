/*
 * Small static helpers for the forms and presenters: reading an EditText as a String behind
 * Kotlin's null check, measuring text after a regex replacement, and logging an error message
 * after a prefix.
 */
package app.utils;

import android.util.Log;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text helpers shared by the forms and the presenters' error logs.
 */
public final class TextInputHelper {
    private TextInputHelper() {
    }

    /** The field's text, failing with the view's name when the view is missing. */
    public static String textOf(EditText field, String name) {
        // Throws with name in its message when field is null, so the failing view can be
        // identified.
        Intrinsics.checkExpressionValueIsNotNull(field, name);
        return String.valueOf(field.getText());
    }

    /** Length of text with every match of pattern replaced by replacement. */
    public static int replacedLength(String pattern, String text, String replacement) {
        return text.replaceAll(pattern, replacement).length();
    }

    /** Logs the error's message after the given prefix. */
    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        // append changes the builder passed in, so a prefix builder reused across calls keeps
        // growing with each logged message.
        Log.e(tag, prefix.append(error.getMessage()).toString());
    }

    public static StringBuilder builderOf(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
