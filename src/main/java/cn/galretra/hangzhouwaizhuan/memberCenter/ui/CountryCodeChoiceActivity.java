/*
 * Lets the user pick a country or area calling code from a list fetched over the network, then
 * returns the choice through EventBus and closes. The code currently in use arrives in the extras,
 * and getCountryCodeFromNet parses the downloaded list; both the success and failure paths call
 * setUI. setUI copies the raw entries into a display list, giving each a sort letter and a current
 * flag, and sorts it. On its first call it builds the adapter with sticky letter headers, then it
 * scrolls near the current entry and wires up the side bar. Tapping a row posts a sticky
 * CountryCodeMessageEvent with that row's country and code.
 */
package cn.galretra.hangzhouwaizhuan.memberCenter.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.ThemeData;
import cn.galretra.hangzhouwaizhuan.base.BaseActivity;
import cn.galretra.hangzhouwaizhuan.common.MessageEvent;
import cn.galretra.hangzhouwaizhuan.common.pinyin.CharacterParser;
import cn.galretra.hangzhouwaizhuan.common.pinyin.PinyinCountryComparator;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.memberCenter.adapter.CountryCodeAdapter;
import cn.galretra.hangzhouwaizhuan.memberCenter.beans.CountryCodeMobel;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.widget.ZSideBar;
import cn.galretra.hangzhouwaizhuan.widget.customRecyclerView.DividerDecoration;
import cn.galretra.hangzhouwaizhuan.widget.customRecyclerView.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountryCodeChoiceActivity extends BaseActivity {

    Toolbar toolbar;
    RecyclerView mRecyclerView;
    TextView tvCurrentCountryCode;
    ZSideBar mZSideBar;

    private CountryCodeAdapter countryCodeAdapter;
    /**
     * Sorted display copies that the adapter shows; item clicks index into this list.
     */
    private List<CountryCodeMobel> countryCodeMobelList = new ArrayList<>();
    /**
     * Raw entries parsed from the download; it stays empty if the request fails or returns a blank
     * body.
     */
    private List<CountryCodeMobel> countryCodeMobel = new ArrayList<>();
    private String currentCode = "0";
    /**
     * Index of the current code's entry in the sorted list, or 0 if no entry matches.
     */
    private int listCurrent = 0;


    private CharacterParser characterParser;
    private PinyinCountryComparator pinyinCountryComparator;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    int dialogColor;

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // If the extras hold no currentCode this becomes null, and then no entry is flagged as
        // current.
        currentCode = extras.getString("currentCode");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_country_code_choice;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (themeData.themeGray == 1) {
                dialogColor = getResources().getColor(R.color.one_key_grey);
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor);
            } else {
                dialogColor = getResources().getColor(R.color.theme_color);
            }
            setStatusBar();
        }

        characterParser = CharacterParser.getInstance();
        pinyinCountryComparator = new PinyinCountryComparator();
    }

    @Override
    protected void initData() {
        getCountryCodeFromNet();
    }

    public void getCountryCodeFromNet() {
        BaseService.getInstance().simpleGetRequest("https://oss.appvendor.example//global/config/country-code.json", new CallBackListener<String>() {
            @Override
            public void onSuccess(String result) {
                // A blank body keeps the previous raw list, which is empty at first, and setUI
                // still runs.
                if (!StringUtils.isBlank(result)) {
                    countryCodeMobel = CountryCodeMobel.arraycountryCodeMobelFromData(result);
                }
                setUI();
            }

            @Override
            public void onFail(String msg) {
                setUI();
            }

            @Override
            public void onStart() {

            }
        });
    }

    private void setUI() {
        seperateCountryLists();
        // The adapter, layout manager and decorations are created only once; any later call just
        // refreshes the existing adapter.
        if (countryCodeAdapter == null) {
            countryCodeAdapter = new CountryCodeAdapter(this, countryCodeMobelList, currentCode);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(countryCodeAdapter);
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(countryCodeAdapter);
            mRecyclerView.addItemDecoration(headersDecor);
            mRecyclerView.addItemDecoration(new DividerDecoration(this));
            // notifyDataSetChanged triggers onChanged, which clears the cached sticky headers so
            // they are rebuilt for the new data.
            countryCodeAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        } else {
            countryCodeAdapter.notifyDataSetChanged();
        }
        // Scrolls to eight rows above the current entry. For example, a current index of 20
        // scrolls to 12, while an index below 8 causes no scroll.
        if (listCurrent - 8 <= countryCodeMobel.size() && listCurrent - 8 >= 0) {
            mRecyclerView.scrollToPosition(listCurrent - 8);
        }

        countryCodeAdapter.setOnItemClickListener(new CountryCodeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The event is posted sticky, so a subscriber that registers after this screen
                // finishes still receives the chosen country and code.
                EventBus.getDefault().postSticky(new MessageEvent.CountryCodeMessageEvent(countryCodeMobelList.get(position).getCountry(), countryCodeMobelList.get(position).getCode()));
                finish();
            }
        });
        // Any themeGray other than 1 parses themeColor here, unlike the three-way choice in
        // initView.
        if (themeData.themeGray == 1) {
            mZSideBar.setSelectColor(getResources().getColor(R.color.one_key_grey));
        } else {
            mZSideBar.setSelectColor(Color.parseColor(themeData.themeColor));
        }
        mZSideBar.setupWithRecycler(mRecyclerView);
    }

    private void seperateCountryLists() {
        // A null or empty raw list leaves both the display list and listCurrent untouched.
        if (countryCodeMobel != null && countryCodeMobel.size() > 0) {
            CountryCodeMobel currentItem = null;
            for (int i = 0; i < countryCodeMobel.size(); i++) {
                // Each entry is copied rather than modified, so the raw list never gets flags or
                // sort letters.
                CountryCodeMobel countryCodeMobel1 = new CountryCodeMobel();
                countryCodeMobel1.setCountry(countryCodeMobel.get(i).getCountry());
                countryCodeMobel1.setCode(countryCodeMobel.get(i).getCode());
                // listCurrent is set to this entry's index in the sorted order. With
                // duplicate codes the last match wins.
                if (countryCodeMobel.get(i).getCode().equals(currentCode)) {
                    currentItem = countryCodeMobel1;
                    countryCodeMobel1.setCurrentFlag(true);
                } else {
                    countryCodeMobel1.setCurrentFlag(false);
                }
                String pinyin = characterParser.getSelling(countryCodeMobel.get(i).getCountry());

                // The first character of the pinyin string, upper-cased, becomes the section
                // letter: a string starting with 'b' gives "B", and one starting with a digit or
                // symbol gives "#". getSelling must return at least one character for substring(0,
                // 1) to work.
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    countryCodeMobel1.setSortLetters(sortString.toUpperCase());
                } else {
                    countryCodeMobel1.setSortLetters("#");
                }
                countryCodeMobelList.add(countryCodeMobel1);
            }
            // After sorting, currentItem is found again by identity to learn its new position.
            Collections.sort(countryCodeMobelList, pinyinCountryComparator);
            for (int i = 0; i < countryCodeMobelList.size(); i++) {
                if (countryCodeMobelList.get(i) == currentItem) {
                    listCurrent = i;
                }
            }
        }
    }

    @Override
    protected String ActivityTitle() {
        return getResources().getString(R.string.choice_country_area);
    }
}
