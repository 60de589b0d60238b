package app.util;

import com.galtedor.bora.api.client.model.FormatString;

import java.util.List;

/**
 * Text of a server {@link FormatString}: each "%s" in base takes the next argument, in order. A null
 * format gives null; a missing argument leaves its "%s" as it is.
 */
public final class FormatStringText {
    private FormatStringText() {
    }

    public static CharSequence toText(FormatString format) {
        if (format == null) {
            return null;
        }
        String base = format.getBase();
        List<String> arguments = format.getArguments();
        if (arguments == null || arguments.isEmpty()) {
            return base;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int next = 0;
        int at;
        while ((at = base.indexOf("%s", from)) >= 0 && next < arguments.size()) {
            sb.append(base, from, at).append(arguments.get(next++));
            from = at + 2;
        }
        sb.append(base, from, base.length());
        return sb.toString();
    }
}
