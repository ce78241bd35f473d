/*
 * Shows the issue dates of one newspaper, loaded through EpaperService using the id passed in the
 * fragment arguments, and reports a tapped date to the hosting activity. onCreateView builds the
 * list and adapter over the shared papersInfoList, reads the arguments, tints the progress bar
 * from the app theme and then calls loadData. The request callback refills that same list in
 * place, so the adapter picks up the change on notifyDataSetChanged. onAttach must succeed before
 * any click, because clicks reach the host only through mListener.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.digital.BaseFragment;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.bean.PerEpaperResponse;
import cn.galretra.hangzhouwaizhuan.digital.epaperhistory.ui.view.ActiveNumAlertDialog;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.digital.model.EpaperService;
import cn.galretra.hangzhouwaizhuan.digital.utils.ViewUtil;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.Account;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;

import com.galvovex.newaircloudCommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PerEpaperFragment extends BaseFragment {

    /**
     * Newspaper id from the arguments; it is both the request key and the prefix of the string
     * sent to the host on selection.
     */
    private long parentId;

    private ListView listview_department;
    MyAdapter adapter;
    /**
     * The adapter keeps this exact reference, so the list must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<PerEpaperResponse.EpaperData> papersInfoList = new ArrayList<PerEpaperResponse.EpaperData>();
    private SparseBooleanArray selected;
    private ProgressDialog progressDialog;

    /**
     * The hosting context cast in onAttach; it receives every date selection.
     */
    private SelectDateCallBackListener mListener;
    private String mEPaperCode = "";
    private ActiveNumAlertDialog activeNumAlertDialog;
    private Account accountInfo;
    private String userId;
    /**
     * Global theme settings, read by casting the application context; they decide the progress bar
     * tint.
     */
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private MaterialProgressBar digital_progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_perepaper, null);
        listview_department = (ListView) rootView.findViewById(R.id.listview_perepaper);
        digital_progress = (MaterialProgressBar) rootView.findViewById(R.id.digital_progress);

        adapter = new MyAdapter(getActivity(), papersInfoList);
        listview_department.setAdapter(adapter);
        // Bundle.getLong returns 0 when the key is absent; getArguments() itself must not be null
        // here.
        parentId = getArguments().getLong("PER_EPAPER_ID");
        mEPaperCode = getArguments().getString("PER_EPAPER_CODE");
        accountInfo = getAccount();
        // With no logged-in account userId stays null.
        if (accountInfo!=null){
            userId=accountInfo.getUid()+"";
        }
        // A themeGray of 1 forces grey; otherwise a blank themeColor falls back to theme_color,
        // and a non-blank value that Color.parseColor cannot read throws IllegalArgumentException.
        if(themeData.themeGray==1){
            digital_progress.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.one_key_grey)));
        }else{
            digital_progress.setProgressTintList(ColorStateList.valueOf(StringUtils.isBlank(themeData.themeColor)
                    ? getResources().getColor(R.color.theme_color) : Color.parseColor(themeData.themeColor)));
        }
        loadData(parentId);
        return rootView;
    }

    /**
     * The id is sent as its decimal string, so 12 becomes "12"; the callbacks toggle the progress
     * bar and update the shared list.
     */
    public void loadData(final long cid) {
        EpaperService.getInstance().getPerEpaperList(cid + "", new CallBackListener<PerEpaperResponse>() {
            @Override
            public void onStart() {
                digital_progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(PerEpaperResponse data) {
                digital_progress.setVisibility(View.GONE);
                // Old dates are dropped before the null checks, so a response without dates leaves
                // the list empty.
                papersInfoList.clear();
                if (data != null && data.dates != null) {
                    papersInfoList.addAll(data.dates);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(PerEpaperResponse data) {
                digital_progress.setVisibility(View.GONE);
                // On failure the list keeps its current entries and is only redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SelectDateCallBackListener fails here with a message
        // naming it, instead of failing later on a click.
        try {
            mListener = (PerEpaperFragment.SelectDateCallBackListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement SelectDateCallBackListener");
        }
    }

    /**
     * 去除字符串中的数字
     */
    public String removeNum(String content) {
        // Removes every ASCII digit 0-9 and then trims, so "Paper 12 " becomes "Paper"; content
        // must not be null, since Pattern.matcher reads its length.
        String regEx = "[0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }


    /**
     * Receives the selection as the newspaper id and the date joined by a colon.
     */
    public interface SelectDateCallBackListener {
        void onSelectDateListener(String date);
    }


    /**
     * Works on the fragment's own list reference; its constructor also creates the fragment's
     * selected array.
     */
    public class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ArrayList<PerEpaperResponse.EpaperData> list;

        public MyAdapter(Context context, ArrayList<PerEpaperResponse.EpaperData> list) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            selected = new SparseBooleanArray();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Holds whichever entry was bound or clicked last; getView and the click handler both
         * overwrite it.
         */
        private PerEpaperResponse.EpaperData epaper;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = null;
            // A new row is inflated only when there is no recycled view; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_perepaper, null);
                holder.name = (TextView) view.findViewById(R.id.text);
                holder.bottomView = (ImageView) view.findViewById(R.id.iv_bottom_line);
                holder.btnRead = (ImageView) view.findViewById(R.id.btn_read);
                holder.bottomView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            // On a non-empty list the row shows the entry's date text.
            if (list != null && list.size() > 0) {
                epaper = list.get(position);
                holder.name.setText(epaper.date);
            }
            // A new listener is set on each bind so the click uses this row's position, reading
            // the list at click time.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // 防止连续点击
                    if (ViewUtil.isFastDoubleClick()) {
                        // A click that comes too soon after the previous one shows a wait message
                        // and is dropped.
                        ToastUtils.showShort(ReaderApplication.getInstace().getApplicationContext(),getString(R.string.epaper_jump_wait));
                        return;
                    }
                    epaper = list.get(position);

                    // With parentId 5 the host receives "5:" followed by the entry's date.
                    mListener.onSelectDateListener(parentId + ":" + epaper.date);

                }
            });

            return view;
        }

        public class ViewHolder {

            private TextView name;
            private ImageView bottomView;
            private ImageView btnRead;
        }
    }

    /**
     * The dialog is built once, not cancelable by the user, and reused; later calls only swap the
     * message and show it again.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle(getString(R.string.base_tips));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }


    /**
     * Safe to call before any dialog exists.
     */
    public void cancleProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dialogs are cancelled on detach so none stays showing once the fragment leaves its
        // activity.
        cancleProgressDialog();
        if (activeNumAlertDialog != null) {
            activeNumAlertDialog.cancel();
        }
    }
}
