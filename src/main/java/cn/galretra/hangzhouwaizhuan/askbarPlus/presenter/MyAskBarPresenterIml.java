/*
 * Loads two paged lists for one user, the questions they asked and the items they follow, and
 * hands each result to its own view. Each load builds a relative request path carrying page
 * number, uid and a sign, sends it through BaseService.simpleGetRequestRefer, and keeps the
 * returned Call. On success the response is parsed into a bean and its list goes to the view; on
 * failure the view gets an empty list instead. Which constructor is used decides which views are
 * set, and a load whose view is null shows nothing. detachView clears both views and cancels both
 * pending calls.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.presenter;

import android.content.Context;

import cn.galretra.hangzhouwaizhuan.R;
import cn.galretra.hangzhouwaizhuan.ReaderApplication;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarFollowsBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.bean.MyAskBarQuestionBean;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarFollowsView;
import cn.galretra.hangzhouwaizhuan.askbarPlus.view.MyAskBarQuestionView;
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService;
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener;
import cn.galretra.hangzhouwaizhuan.home.presenter.AESCrypt;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;

public class MyAskBarPresenterIml implements Presenter {

    private Context mContext;
    /**
     * Either view may stay null, depending on the constructor, and both are set to null by
     * detachView; every callback checks for null before using them.
     */
    private MyAskBarQuestionView myAskBarQuestionView;
    private MyAskBarFollowsView myAskBarFollowsView;
    /**
     * These hold only the most recent request of each kind, so detachView can cancel it; starting
     * a new load overwrites the earlier Call.
     */
    private Call myAskBarQuestionCall,myAskBarFollowsCall;
    /**
     * Key used by both URL builders to AES-encrypt the sign value.
     */
    private String key = "YOUR_AES_KEY";

    /**
     * Sets only the follows view, so results from getMyAskBarQuestionListData are dropped.
     */
    public MyAskBarPresenterIml(Context context, MyAskBarFollowsView view) {
        mContext = context;
        myAskBarFollowsView = view;
    }

    /**
     * Sets only the question view, so results from getMyAskBarFollowsListData are dropped.
     */
    public MyAskBarPresenterIml(Context context, MyAskBarQuestionView view) {
        mContext = context;
        myAskBarQuestionView = view;
    }
    /**
     * Sets both views, so one presenter can serve both lists.
     */
    public MyAskBarPresenterIml(Context context, MyAskBarQuestionView view,MyAskBarFollowsView views) {
        mContext = context;
        myAskBarQuestionView = view;
        myAskBarFollowsView = views;
    }

    /**
     * Nothing is loaded here; a list is fetched only when one of the two get...ListData methods is
     * called.
     */
    @Override
    public void initialized() {

    }

    /**
     * page is sent as text in pageNum, and uid is used both as a query parameter and inside the
     * sign. The stored Call is replaced on each call.
     */
    public void getMyAskBarQuestionListData(String page, String uid) {
        String url = getMyAskBarQuestionListUrl(page,uid);
        myAskBarQuestionCall = BaseService.getInstance().simpleGetRequestRefer(url, new CallBackListener<String>() {
            @Override
            public void onSuccess(String res) {
                // A blank body is ignored, and so is any response after detachView has cleared the
                // view. In those cases the view gets no callback at all.
                if (myAskBarQuestionView != null && !StringUtils.isBlank(res)) {
                    // The whole response text is parsed into the bean, and only its list is passed
                    // on.
                    List<MyAskBarQuestionBean.ListEntity> askBarQuestionBeanList = MyAskBarQuestionBean.objectFromData(res).getList();
                    myAskBarQuestionView.getMyAskBarQuestionList(askBarQuestionBeanList);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // On failure the view still gets a callback, with an empty list, so it handles
                // both outcomes through the same method.
                if (myAskBarQuestionView != null) {
                    // Empty list passed on failure: size is 0, isEmpty is true, both iterators are
                    // empty, and add, remove and clear change nothing. A view that only loops over
                    // it or checks its size sees no entries.
                    myAskBarQuestionView.getMyAskBarQuestionList(new List<MyAskBarQuestionBean.ListEntity>() {
                        @Override
                        public int size() {
                            return 0;
                        }

                        @Override
                        public boolean isEmpty() {
                            return true;
                        }

                        @Override
                        public boolean contains(Object o) {
                            return false;
                        }

                        @Override
                        public Iterator<MyAskBarQuestionBean.ListEntity> iterator() {
                            return Collections.emptyIterator();
                        }

                        @Override
                        public Object[] toArray() {
                            return new Object[0];
                        }

                        @Override
                        public <T> T[] toArray(T[] a) {
                            return null;
                        }

                        @Override
                        public boolean add(MyAskBarQuestionBean.ListEntity listEntity) {
                            return false;
                        }

                        @Override
                        public boolean remove(Object o) {
                            return false;
                        }

                        @Override
                        public boolean containsAll(Collection<?> c) {
                            return false;
                        }

                        @Override
                        public boolean addAll(Collection<? extends MyAskBarQuestionBean.ListEntity> c) {
                            return false;
                        }

                        @Override
                        public boolean addAll(int index, Collection<? extends MyAskBarQuestionBean.ListEntity> c) {
                            return false;
                        }

                        @Override
                        public boolean removeAll(Collection<?> c) {
                            return false;
                        }

                        @Override
                        public boolean retainAll(Collection<?> c) {
                            return false;
                        }

                        @Override
                        public void clear() {

                        }

                        @Override
                        public boolean equals(Object o) {
                            return false;
                        }

                        @Override
                        public int hashCode() {
                            return 0;
                        }

                        @Override
                        public MyAskBarQuestionBean.ListEntity get(int index) {
                            return null;
                        }

                        @Override
                        public MyAskBarQuestionBean.ListEntity set(int index, MyAskBarQuestionBean.ListEntity element) {
                            return null;
                        }

                        @Override
                        public void add(int index, MyAskBarQuestionBean.ListEntity element) {

                        }

                        @Override
                        public MyAskBarQuestionBean.ListEntity remove(int index) {
                            return null;
                        }

                        @Override
                        public int indexOf(Object o) {
                            return 0;
                        }

                        @Override
                        public int lastIndexOf(Object o) {
                            return 0;
                        }

                        @Override
                        public ListIterator<MyAskBarQuestionBean.ListEntity> listIterator() {
                            return Collections.emptyListIterator();
                        }

                        @Override
                        public ListIterator<MyAskBarQuestionBean.ListEntity> listIterator(int index) {
                            return Collections.emptyListIterator();
                        }

                        @Override
                        public List<MyAskBarQuestionBean.ListEntity> subList(int fromIndex, int toIndex) {
                            return null;
                        }
                    });
                }
            }

            // No action when the request starts.
            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Works like getMyAskBarQuestionListData but uses the follows endpoint, bean and view. It
     * stores its Call in a separate field, so both loads can be pending at the same time.
     */
    public void getMyAskBarFollowsListData(String page, String uid) {
        String url = getMyAskBarFollowsListUrl(page,uid);
        myAskBarFollowsCall = BaseService.getInstance().simpleGetRequestRefer(url, new CallBackListener<String>() {
            @Override
            public void onSuccess(String res) {
                // As for questions, a blank body or a detached view means no callback.
                if (myAskBarFollowsView != null && !StringUtils.isBlank(res)) {
                    List<MyAskBarFollowsBean.ListEntity> askBarQuestionBeanList = MyAskBarFollowsBean.objectFromData(res).getList();
                    myAskBarFollowsView.getMyAskBarFollowsList(askBarQuestionBeanList);
                }
            }

            @Override
            public void onFail(String errMsg) {
                // Failure sends the follows view an empty list built the same way as the question
                // one.
                if (myAskBarFollowsView != null) {
                    myAskBarFollowsView.getMyAskBarFollowsList(new List<MyAskBarFollowsBean.ListEntity>() {
                        @Override
                        public int size() {
                            return 0;
                        }

                        @Override
                        public boolean isEmpty() {
                            return true;
                        }

                        @Override
                        public boolean contains(Object o) {
                            return false;
                        }

                        @Override
                        public Iterator<MyAskBarFollowsBean.ListEntity> iterator() {
                            return Collections.emptyIterator();
                        }

                        @Override
                        public Object[] toArray() {
                            return new Object[0];
                        }

                        @Override
                        public <T> T[] toArray(T[] a) {
                            return null;
                        }

                        @Override
                        public boolean add(MyAskBarFollowsBean.ListEntity listEntity) {
                            return false;
                        }

                        @Override
                        public boolean remove(Object o) {
                            return false;
                        }

                        @Override
                        public boolean containsAll(Collection<?> c) {
                            return false;
                        }

                        @Override
                        public boolean addAll(Collection<? extends MyAskBarFollowsBean.ListEntity> c) {
                            return false;
                        }

                        @Override
                        public boolean addAll(int index, Collection<? extends MyAskBarFollowsBean.ListEntity> c) {
                            return false;
                        }

                        @Override
                        public boolean removeAll(Collection<?> c) {
                            return false;
                        }

                        @Override
                        public boolean retainAll(Collection<?> c) {
                            return false;
                        }

                        @Override
                        public void clear() {

                        }

                        @Override
                        public boolean equals(Object o) {
                            return false;
                        }

                        @Override
                        public int hashCode() {
                            return 0;
                        }

                        @Override
                        public MyAskBarFollowsBean.ListEntity get(int index) {
                            return null;
                        }

                        @Override
                        public MyAskBarFollowsBean.ListEntity set(int index, MyAskBarFollowsBean.ListEntity element) {
                            return null;
                        }

                        @Override
                        public void add(int index, MyAskBarFollowsBean.ListEntity element) {

                        }

                        @Override
                        public MyAskBarFollowsBean.ListEntity remove(int index) {
                            return null;
                        }

                        @Override
                        public int indexOf(Object o) {
                            return 0;
                        }

                        @Override
                        public int lastIndexOf(Object o) {
                            return 0;
                        }

                        @Override
                        public ListIterator<MyAskBarFollowsBean.ListEntity> listIterator() {
                            return Collections.emptyListIterator();
                        }

                        @Override
                        public ListIterator<MyAskBarFollowsBean.ListEntity> listIterator(int index) {
                            return Collections.emptyListIterator();
                        }

                        @Override
                        public List<MyAskBarFollowsBean.ListEntity> subList(int fromIndex, int toIndex) {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    // sign = AES(key, post_sid + uid)
    private String getMyAskBarQuestionListUrl(String nextPage,String uid){
        try {
            // The plaintext is the post_sid string resource with uid appended, so for a given uid
            // the sign is the same for every page and for both endpoints.
            String sign = AESCrypt.encrypt(key, ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + uid);
            // For page "2" and uid "15" this gives "getMyAskPlusQuestionList?" + the sid resource
            // text + "&pageNum=2&uid=15&sign=" + the encrypted value. The path is relative, with
            // the base supplied by BaseService.
            String url = "getMyAskPlusQuestionList?" + mContext.getString(R.string.sid)+"&pageNum="+nextPage
                    +"&uid="+uid+"&sign="+sign;
            return url;
        } catch (Exception e) {
            // Any exception, including one thrown by encryption, returns null, and the caller
            // passes that null to the request unchanged.
            return null;
        }
    }

    /**
     * Builds the same query string as the question URL, with an identical sign for the same uid,
     * but uses the follows endpoint path.
     */
    private String getMyAskBarFollowsListUrl(String nextPage,String uid){
        try {
            String sign = AESCrypt.encrypt(key, ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + uid);
            String url = "getMyAskBarPlusFollows?" + mContext.getString(R.string.sid)+"&pageNum="+nextPage
                    +"&uid="+uid+"&sign="+sign;
            return url;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Call this when the screen goes away. Clearing the views first means a callback that still
     * runs finds null and does nothing.
     */
    public void detachView() {
        if (myAskBarQuestionView != null) {
            myAskBarQuestionView = null;
        }
        if (myAskBarFollowsView != null) {
            myAskBarFollowsView = null;
        }
        // Cancels the last question and follows requests if they were started. Calling this when
        // nothing was ever loaded is harmless, because both Call fields are checked for null.
        if (this.myAskBarQuestionCall!=null){
            this.myAskBarQuestionCall.cancel();
        }
        if (this.myAskBarFollowsCall!=null){
            this.myAskBarFollowsCall.cancel();
        }
    }

}
