package cn.galretra.hangzhouwaizhuan.util;

import java.util.regex.Pattern;

/**
 * Plain text out of HTML.
 */
public class HtmlFilterUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SPACE = Pattern.compile("\\s+");

    /**
     * Drops scripts, styles and every tag and joins runs of white space into one space, e.g.
     * "<p>a\n b</p>" gives "a b". Null gives "".
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String text = SCRIPT.matcher(htmlStr).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        text = text.replace("&nbsp;", " ");
        text = SPACE.matcher(text).replaceAll(" ");
        return text.trim();
    }
}
