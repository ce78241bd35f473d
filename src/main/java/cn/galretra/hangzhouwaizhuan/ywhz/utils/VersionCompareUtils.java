/*
 * Decides whether an app must update by comparing the current version string with a required one.
 * Both are split into segments on dots, or on underscores when neither has a dot, and compared
 * segment by segment. The comparator handles plain numbers, digit runs inside text, and
 * alpha/beta/rc tags. When every shared segment is equal, the side with fewer segments counts as
 * older. getVersionName supplies an installed package's version as input, and testCompare logs one
 * result.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionCompareUtils {

	public static void testCompare(String cur, String proxy, boolean isBeta) {
		Log.e("testCompare", cur + "-----" + proxy + "-----isNeedUpdate:"
				+ isNeedUpdate(cur, proxy, isBeta));
	}

	/**
	 * 获取指定包名的版本名
	 * 
	 * @return 指定应用的版本名，找不到时返回空串
	 */
	public static String getVersionName(Context context, String packageName) {
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(packageName, 0);
			String version = info.versionName;
			return version;
		} catch (NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 判断是否需要更新
	 * 
	 * @param curAppVersion
	 *            当前app版本
	 * @param cfgProxyVersion
	 *            需要的版本
	 */
	public static boolean isNeedUpdate(String curAppVersion,
			String cfgProxyVersion, boolean isBeta) {
		// A missing version on either side never asks for an update.
		if (TextUtils.isEmpty(curAppVersion)
				|| TextUtils.isEmpty(cfgProxyVersion)) {
			return false;
		}
		if (curAppVersion.equals(cfgProxyVersion)) {
			return false;
		}
		// 1.拆分version
		String[] curAppVersions = curAppVersion.split("\\.");
		String[] cfgProxyVersions = cfgProxyVersion.split("\\.");
		// The underscore split is used only when neither string contains a dot; for example "1_2"
		// against "1_3" becomes ["1","2"] against ["1","3"].
		if (1 == curAppVersions.length && 1 == cfgProxyVersions.length) {
			curAppVersions = curAppVersion.split("_");
			cfgProxyVersions = cfgProxyVersion.split("_");
		}
		// 2.循环遍历比较
		int minLength = Math.min(curAppVersions.length, cfgProxyVersions.length);
		VersionNodeComparator comparator = new VersionNodeComparator();
		for (int i = 0; i < minLength; ++i) {
			// The first unequal segment decides: "1.10" against "1.9" compares 10 with 9 as
			// numbers, gives a positive result and returns false.
			int result = comparator.compare(curAppVersions[i], cfgProxyVersions[i]);
			if (result > 0) {
				return false;
			} else if (result < 0) {
				return true;
			}
		}
		System.out.println("silver_version=" + curAppVersions.length + ","
				+ cfgProxyVersions.length);
		Log.e("testCompare", "silver_version=" + curAppVersions.length + ","
				+ cfgProxyVersions.length);
		// 3.如果全部相等，则比较，长度大的为新的
		if (isBeta) {
			return curAppVersions.length < cfgProxyVersions.length;
		}
		// With equal shared segments the longer version wins: "1.2" against "1.2.1" gives 2 < 3
		// and returns true.
		return curAppVersions.length < cfgProxyVersions.length;
	}

	/**
	 * Orders single version segments; a negative result means lhs is older than rhs.
	 */
	public static class VersionNodeComparator implements Comparator<String> {

		private static final String ALPHA = "alpha";
		private static final String BETA = "beta";
		private static final String RC = "rc";

		@Override
		public int compare(String lhs, String rhs) {
			// An empty segment on either side, as "1..2" produces, returns 1, which stops
			// isNeedUpdate's loop with no update.
			if (TextUtils.isEmpty(lhs) || TextUtils.isEmpty(rhs)) {
				return 1;
			}
			if (lhs.equals(rhs)) {
				return 0;
			}
			try {
				// When both segments parse as longs they compare numerically, so "10" is above "9"
				// and "007" equals "7".
				long lhsNumber = Long.parseLong(lhs);
				long rhsNumber = Long.parseLong(rhs);
				if (lhsNumber < rhsNumber) {
					return -1;
				} else if (lhsNumber > rhsNumber) {
					return 1;
				} else {
					return 0;
				}
			} catch (NumberFormatException e) {
			}

			// Lowercasing lets tags match in any case, so "RC" and "rc" are treated alike.
			lhs = lhs.toLowerCase();
			rhs = rhs.toLowerCase();

			// 4.包含数字的比较
			List<String> lhsNumbers = RegexUtils.getNumArrays(lhs);
			List<String> rhsNumbers = RegexUtils.getNumArrays(rhs);
			// If either segment has no digits at all, the two count as equal; for example "beta"
			// against "rc" gives 0.
			if (lhsNumbers.isEmpty() || rhsNumbers.isEmpty()) {
				return 0;
			}
			int minLength = Math.min(lhsNumbers.size(), rhsNumbers.size());
			for (int i = 0; i < minLength; ++i) {
				// Digit runs are compared pairwise through this same method before any tag is
				// checked: "2rc1" against "2beta3" compares [2,1] with [2,3] and returns -1.
				int result = compare(lhsNumbers.get(i), rhsNumbers.get(i));
				if (result != 0) {
					return result;
				}
			}
			// A segment carrying a tag the other lacks ranks lower, checked in the order alpha,
			// beta, rc; "3beta" against "3" returns -1, and "3rc" against "3beta" returns 1.
			if (lhs.contains(ALPHA) && !rhs.contains(ALPHA)) {
				return -1;
			} else if (!lhs.contains(ALPHA) && rhs.contains(ALPHA)) {
				return 1;
			}
			if (lhs.contains(BETA) && !rhs.contains(BETA)) {
				return -1;
			} else if (!lhs.contains(BETA) && rhs.contains(BETA)) {
				return 1;
			}
			if (lhs.contains(RC) && !rhs.contains(RC)) {
				return -1;
			} else if (!lhs.contains(RC) && rhs.contains(RC)) {
				return 1;
			}

			return 0;
		}
	}

	public static class RegexUtils {

		/**
		 * Returns each maximal run of decimal digits in order of appearance, as strings, or an
		 * empty list when there are none.
		 */
		public static List<String> getNumArrays(String src) {
			Pattern p = Pattern.compile("[0-9]+");// 正则表达式
			Matcher m = p.matcher(src);// 操作的字符串
			List<String> infosArr = new ArrayList<String>();
			while (m.find()) {
				String info = m.group();
				infosArr.add(info);
			}
			return infosArr;
		}
	}
}
