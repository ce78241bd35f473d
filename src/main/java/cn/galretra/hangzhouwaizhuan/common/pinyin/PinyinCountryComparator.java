/*
 * Orders country entries by their sort letter: "@" comes before every other letter, "#" after
 * every other letter, and all remaining letters follow String.compareTo order.
 */
package cn.galretra.hangzhouwaizhuan.common.pinyin;

import cn.galretra.hangzhouwaizhuan.memberCenter.beans.CountryCodeMobel;

import java.util.Comparator;

public class PinyinCountryComparator  implements Comparator<CountryCodeMobel> {
    @Override
    public int compare(CountryCodeMobel o1, CountryCodeMobel o2) {
        // Equal letters tie, including two "@" or two "#". sortLetters must be non-null on both
        // sides.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
