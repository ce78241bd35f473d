/*
 * Batches locally stored analytics rows into one form POST. For each AppEvents value it rescans
 * the whole cursor and builds a map from the non-empty columns of each matching row.
 * SetParamsListSend then completes the map with the event, etime and bid, and the result is
 * serialized to JSON. Rows are joined into a per-event array, and the arrays are joined into one
 * JSON object string. The upload runs through Task on a single-thread executor and is given five
 * seconds, and the rows collected in ids are deleted only after that.
 */
package com.galvovex.sdk;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AlarmReceiver {

	private static final String TAG = "REC";

	/**
	 * Reads every stored log, groups rows by event, posts them all in one request when at least
	 * one row was read, and deletes the rows it read once that request succeeds.
	 */
	public static void onReceive(Context mContext) {
		Log.i(TAG, "收到发送事件数据的广播");
		DBAdapter db = new DBAdapter(mContext);
		db.open();
		// Rows turned into JSON across all events; it gates the upload and is sent as the count
		// parameter.
		int count = 0;
		String data = "";
		String str_data = "";
		String str_data_group = "";
		// _id of each row that was fully processed. A row that threw is not listed, so it survives
		// deletion.
		List<Long> ids = new ArrayList<Long>();
		Cursor c = null;
		try {

			c = db.getAllContacts();//查询本地所有日志
			AppEvents[] events = AppEvents.values();
			// Each event makes a full pass over the cursor, so the work is events times rows; for
			// example, 5 events and 100 rows give 500 row checks.
			for (int j = 0, nEvents = events.length; j < nEvents; j++) {
				String event = String.valueOf(events[j]);
				data = "";
				while (c.moveToNext()) {
					// A row whose urlsign matches no event name is never read, never added to ids
					// and never deleted.
					if (event.equals(c.getString(c.getColumnIndex("urlsign")))) {
						try {

						Map<String, Object> map = new HashMap<String, Object>();
						String id = c.getString(c.getColumnIndex("_id"));
						String uid = c.getString(c.getColumnIndex("uid"));

						String v = c.getString(c.getColumnIndex("v"));
						String mainVersion = c.getString(c.getColumnIndex("mainVersion"));
						String cname = c.getString(c.getColumnIndex("cname"));
						String aid = c.getString(c.getColumnIndex("aid"));
						String bid = c.getString(c.getColumnIndex("bid"));
						String rt = c.getString(c.getColumnIndex("rt"));
						String rule_view = c.getString(c.getColumnIndex("rule_view"));
						String param_view = c.getString(c.getColumnIndex("param_view"));
						String row = c.getString(c.getColumnIndex("row"));
						String rtype = c.getString(c.getColumnIndex("rtype"));
						String etime = c.getString(c.getColumnIndex("etime"));
						String rule = c.getString(c.getColumnIndex("rule"));
						String attr = c.getString(c.getColumnIndex("attrs"));
						String separator = c.getString(c.getColumnIndex("separator"));
						String debug = c.getString(c.getColumnIndex("debug"));

						// Only empty strings are skipped; a NULL column makes getString return
						// null, which is still put into the map.
						if (!"".equals(uid)) {
							map.put("uid", uid);
						}
						if (!"".equals(v)) {
							map.put("v", v);
						}
						if (!"".equals(mainVersion)) {
							map.put("mainVersion", mainVersion);
						}
						if (!"".equals(cname)) {
							map.put("cname", cname);
						}
						if (!"".equals(aid)) {
							map.put("aid", aid);
						}
						if (!"".equals(rt)) {
							map.put("rt", rt);
						}
						if (!"".equals(rule_view)) {
							map.put("rule_view", rule_view);
						}
						if (!"".equals(param_view)) {
							map.put("param_view", param_view);
						}
						if (!"".equals(row)) {
							// A non-numeric row throws; the catch below then skips this row,
							// which stays stored.
							map.put("row", Integer.parseInt(row));
						}
						if (!"".equals(rtype)) {
							map.put("rtype", rtype);
						}
						if (!"".equals(rule)) {
							map.put("rule", rule);
						}
						// For this event attrs is parsed as a JSON object and sent under
						// "keywords" as a nested object. Text that is not valid JSON throws, and
						// the row is skipped.
						if ("nofavarticle".equalsIgnoreCase(event)) {
							if (!"".equals(attr)) {
								map.put("keywords", JSONObject.parseObject(attr));
							}
						} else {
							if (!"".equals(attr)) {
								map.put("attrs", attr);
							}
						}
						if (!"".equals(separator)) {
							map.put("separator", separator);
						}
						if (!"".equals(debug)) {
							map.put("debug", debug);
						}

						Map<String, Object> map_all = new HashMap<String, Object>();
						SetParamsListSend setParamsListSend = new SetParamsListSend();
						// The empty map created above is replaced by the one Listsetmap returns.
						map_all = setParamsListSend.Listsetmap(mContext, event, etime, bid, map);
						count++;
						String all_json = JSONObject.toJSONString(map_all);
						if (!"".equals(all_json)) {
							// With rows {"a":1} and {"b":2}, data becomes {"a":1},{"b":2}.
							if (!"".equals(data)) {
								data = data + "," + all_json;
							} else {
								data = all_json;
							}
						}
						// Deleted only after the upload below succeeds.
						ids.add(Long.parseLong(id));
						} catch (Exception e) {
							e.printStackTrace();
							Log.e(TAG, String.valueOf(e.getMessage()));
						}
					}
				}
				if (!"".equals(data)) {
					// Turns lower-case enum text into the camelCase key sent in the payload, and
					// names not listed keep their enum text. The nofavArticle check ignores case,
					// so any casing comes out the same.
					if (event.equals("appinit")) {
						event = "appInit";
					}
					if (event.equals("appclose")) {
						event = "appClose";
					}
					if (event.equals("columnclick")) {
						event = "columnClick";
					}
					if (event.equals("articleclick")) {
						event = "articleClick";
					}
					if (event.equals("articleShow")) {
						event = "articleShow";
					}
					if (event.equals("articlecomment")) {
						event = "articleComment";
					}
					if (event.equals("articlefavorite")) {
						event = "articleFavorite";
					}
					if (event.equals("articlereturn")) {
						event = "articleReturn";
					}
					if (event.equals("recshow")) {
						event = "recShow";
					}
					if (event.equals("articleshare")) {
						event = "articleShare";
					}
					if (event.equals("articleview")) {
						event = "articleView";
					}
					if (event.equalsIgnoreCase("nofavArticle")) {
						event = "nofavArticle";
					}
					if (event.equals("articlelike")) {
						event = "articleLike";
					}
					// For example, appinit with data {"a":1} gives "appInit":[{"a":1}].
					str_data = "\"" + event + "\":" + "[" + data + "]";
				} else {
					str_data = "";
				}
				// 回到第一行之前，下一个事件从头遍历所有记录
				c.moveToPosition(-1);
				// Event sections are comma-joined, and the whole group is wrapped in braces just
				// before sending.
				if (!"".equals(str_data)) {
					if (!"".equals(str_data_group)) {
						str_data_group = str_data_group + "," + str_data;
					} else {
						str_data_group = str_data;
					}
				}
			}
		} catch (Exception e) {
			// Reached when a failure outside the per-row try, such as on the cursor, stops the
			// loop. Rows already collected are still counted and uploaded.
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
		} finally {
			if (c != null)
				c.close();
		}
		// Closed before the network call and reopened only for deletion.
		db.close();
		Log.i(TAG, "当前事件数量：" + count);
		if (count > 0) {

			String url = UrlContents.batchcommit;
			// Equals System.currentTimeMillis(), sent as decimal epoch milliseconds.
			String t = String.valueOf(new Date(System.currentTimeMillis()).getTime());
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			nameValuePair.add(new BasicNameValuePair("appid", DataAnalySdkInit.appid));
			nameValuePair.add(new BasicNameValuePair("dev", DeviceParam.newInstance(mContext).devId));
			nameValuePair.add(new BasicNameValuePair("t", t));
			nameValuePair.add(new BasicNameValuePair("count", String.valueOf(count)));
			// For example, "appInit":[...],"recShow":[...] becomes
			// {"appInit":[...],"recShow":[...]}.
			str_data_group = "{" + str_data_group + "}";
			nameValuePair.add(new BasicNameValuePair("data", str_data_group));
			Log.i(TAG, "请求url：" + url);
			Log.i(TAG, "请求参数:" + nameValuePair.toString());
			//一个线程用于执行实际的task任务
			ExecutorService exec = Executors.newSingleThreadExecutor();
			//用于查看执行结果  
			Future<String> future = exec.submit(new Task(url, nameValuePair));
			String result = "";
			//设置最大耗时
			try {
				// On timeout, interruption or a task exception, control skips the deletion, so the
				// rows stay stored and result stays "".
				result = future.get(5, TimeUnit.SECONDS);
				// "null" is a failed upload: its rows stay for the next batch. With no server set
				// nothing is ever sent, so the rows are dropped as before.
				if ("".equals(url) || !"null".equals(result)) {
					db.open();
					for (Long rowId : ids) {
						db.deleteContact(rowId);
					}
					db.close();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				Log.e(TAG, e.toString());
			} catch (ExecutionException e) {
				e.printStackTrace();
			} catch (TimeoutException e) {
				e.printStackTrace();
				Log.e(TAG, e.toString());
			}
			Log.i(TAG, "返回结果:" + result);
			//关闭线程池
			exec.shutdown();
		}
	}
}
