/*
 * Null-tolerant readers that pull typed values out of HashMaps and fall back to defaults. Two
 * converters sit alongside them: one writes a flat String map as a nested XML document encoded in
 * UTF-8, and one copies an object's own fields into a String map by reflection.
 */
package cn.galretra.hangzhouwaizhuan.common;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class MapUtils {

	/**
	 * 获取String参数
	 */
	public static String getString(HashMap<String, ?> map, String key) {
		// A null map, a missing key, a null value and the literal text "null" all come back as "".
		String res = "";
		if (map != null && map.containsKey(key) && map.get(key) != null) {
			res = map.get(key).toString();
		}
		if ("null".equals(res)) {
			res = "";
		}
		return res;
	}

	/**
	 * 获取Integer参数
	 */
	public static int getInteger(HashMap<String, ?> map, String key) {
		int res = 0;
		if (map != null && map.containsKey(key) && map.get(key) != null) {
			// Non-numeric text throws NumberFormatException; a missing or null value gives 0.
			res = Integer.parseInt(map.get(key).toString());
		}
		return res;
	}

	/**
	 * 获得一个jsonarray
	 */
	public static JSONArray getJSONArray(HashMap<String, ?> map,
                                         String key) {
		JSONArray js = null;
		if (map != null && map.containsKey(key) && map.get(key) != null) {
			// The cast throws ClassCastException when the stored value is not a JSONArray.
			js = (JSONArray) map.get(key);
		}
		return js;
	}

	/**
	 * 获得一个HashMap数组
	 */
	public static ArrayList<HashMap<String, String>> getList(
			HashMap<String, ArrayList<HashMap<String, String>>> map, String key) {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		if (map != null && map.containsKey(key)) {
			// A missing key returns a fresh empty list, but a key mapped to null returns null.
			result = map.get(key);
		}
		return result;
	}

	/**
	 * 将一个map转换为 xml
	 */
	public static byte[] mapToByte(Map<String, String> parm, String[] root) {
		byte[] res = null;
		try {
			int len = root.length;
			String reqString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
			for (int i = 0; i < len; i++) {
				// Opens the root elements outermost first, and the closing loop walks them in
				// reverse, so root {"a","b"} wraps the fields as <a><b>...</b></a>.
				reqString = reqString + "<" + root[i] + ">";
			}
			Set<String> keys = parm.keySet();
			for (String key : keys) {
				String value = parm.get(key);
				// Only the key "content" is wrapped in CDATA, with a space before the section:
				// content=x becomes <content> <![CDATA[x]]></content>. Other values are written as
				// they are, in the map's iteration order.
				if ("content".equals(key)) {
					String headerAtt = "<![CDATA[";
					String footAtt = "]]>";
					reqString = reqString + "<" + key + "> " + headerAtt
							+ value + footAtt + "</" + key + ">";
				} else {
					reqString = reqString + "<" + key + ">" + value + "</"
							+ key + ">";
				}
			}
			for (int i = len; i > 0; i--) {
				reqString = reqString + "</" + root[i - 1] + ">";
			}
			// If the encoding is rejected, the stack trace is printed and null is returned.
			res = reqString.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 把Object 转化为字典
	 */
	public static HashMap<String, String> object2HashMap(Object object){
		if (object==null) {
			return null;
		}
		HashMap<String, String> hsm = new HashMap<String, String>();
	  	try{
			// Only fields declared on the runtime class are read, not inherited ones. A null field
			// is stored under its name with a null value.
			Field[] fields= object.getClass().getDeclaredFields();
	  		for (Field field : fields) {
	  			field.setAccessible(true);
	  			Object value = field.get(object);
	  			hsm.put(field.getName(), value == null ? null : value.toString());
			}
		}catch(Exception ex){
			
		}
		// A reflection error stops the copy, and the fields read before it are still returned.
		return hsm;
	  }
	
	
}
