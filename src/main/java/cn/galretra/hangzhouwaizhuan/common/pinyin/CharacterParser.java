package cn.galretra.hangzhouwaizhuan.common.pinyin;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Chinese text to pinyin, for sorting by letter (e.g. country names: "中国" gives "zhongguo").
 * Where the platform has ICU's transliterator (Android 10 on) the full pinyin is given; before,
 * each Chinese character of GB2312 level 1 (ordered by pinyin there) is given as its initial
 * letter. Other characters stay as they are.
 */
public class CharacterParser {

    private static volatile CharacterParser instance;

    /** First GB2312 code (hi * 256 + lo) of each initial letter of level 1. */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "abcdefghjklmnopqrstwxyz";

    private Object transliterator;

    private CharacterParser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
    }

    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null) {
                    instance = new CharacterParser();
                }
            }
        }
        return instance;
    }

    /**
     * The pinyin of chs, without tones or spaces; "" for null.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        if (transliterator != null) {
            String latin = ((android.icu.text.Transliterator) transliterator).transliterate(chs);
            return latin.replace(" ", "");
        }
        StringBuilder sb = new StringBuilder();
        Charset gb2312 = Charset.forName("GB2312");
        for (char c : chs.toCharArray()) {
            if (c < 0x80) {
                sb.append(Character.toLowerCase(c));
                continue;
            }
            String initial = initialOf(String.valueOf(c).getBytes(gb2312));
            sb.append(initial != null ? initial : String.valueOf(c).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    private static String initialOf(byte[] bytes) {
        if (bytes.length != 2) {
            return null;
        }
        int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
        if (code < GB_STARTS[0] || code >= GB_STARTS[GB_STARTS.length - 1]) {
            return null;
        }
        for (int i = 0; i < GB_LETTERS.length(); i++) {
            if (code < GB_STARTS[i + 1]) {
                return String.valueOf(GB_LETTERS.charAt(i));
            }
        }
        return null;
    }
}
