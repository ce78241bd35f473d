/*
 * Searches subscribable columns by name within a cid and hands the raw response string to a
 * SearchSubViewK. getSearSubColumnsData builds the address with getSearSubColumnsUrl and sends it
 * as a GET through BaseService. Its callback delivers a non-blank success body, or any failure
 * text, to searchSubColumnsView. Only the search name is URL-encoded; cid and uid go in as given.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.presenter

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.core.network.service.BaseService
import cn.galretra.hangzhouwaizhuan.digital.model.CallBackListener
import cn.galretra.hangzhouwaizhuan.subscribe.view.SearchSubViewK
import cn.galretra.hangzhouwaizhuan.util.StringUtils
import cn.galretra.hangzhouwaizhuan.welcome.presenter.Presenter

import com.galvovex.newaircloudCommon.util.Loger
import java.net.URLEncoder

class SubSearchPresenterImlK(searchSubViewK: SearchSubViewK) : Presenter {
        /**
         * Set from the constructor and non-nullable, so the callbacks always reach a view.
         */
        var searchSubViewK: SearchSubViewK=searchSubViewK

    override fun initialized() {

    }

    /**
     * Returns at once; the search result arrives later through searchSubColumnsView.
     */
    fun getSearSubColumnsData(cid:String,uid:String,searchColName:String){

      val searSubColumnsUrl= getSearSubColumnsUrl(cid,uid,searchColName)

        BaseService.getInstance().simpleGetRequestRefer(searSubColumnsUrl,object :CallBackListener<String>{
            override fun onStart() {

            }

            // A blank success body is dropped, and the view gets no call.
            override fun onSuccess(result: String) {
                if(searchSubViewK!=null && !StringUtils.isBlank(result)){
                    Loger.e("======SubSearchPresenterImlK.getSearSubColumnsData==","${result}")
                    searchSubViewK?.searchSubColumnsView(result)
                }
            }

            // Failure text is delivered through the same view method as results, so the view must
            // handle both.
            override fun onFail(result: String) {
                if(searchSubViewK!=null){
                    Loger.e("======SubSearchPresenterImlK.getSearSubColumnsData.false==","${result}")
                    searchSubViewK?.searchSubColumnsView(result)
                }
            }

        })
    }


    fun getSearSubColumnsUrl(
        cid: String,

        uid: String,
        searchColName: String
    ): String {
        // Starts empty, and one of the two branches always overwrites it.
        var searchSubColumnsUrl=""
        // Site root: the API address without its "api/" part
        val search_url = "https://h5.reader-service.example/api/".replace("api/", "");

        // The logged address shows searchColName unencoded and always includes uid, so it can
        // differ from the address actually returned.
        Loger.e("=====getSearSubColumnsUrl=====","$search_url" +"subscribe/searchSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&uid=${uid}&searchColName=${searchColName}")

            // URLEncoder.encode with UTF-8 applies form encoding: "news today" becomes
            // "news+today", and "&" or "=" become %26 and %3D, so the name cannot split the query.
            // An empty uid leaves out the uid parameter.
            if(uid.equals("")){
                searchSubColumnsUrl= "$search_url" +"subscribe/searchSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&searchColName=${URLEncoder.encode(searchColName, "UTF-8")}"

            }else{
                searchSubColumnsUrl= "$search_url" +"subscribe/searchSubColumns?" + "sid=" + ReaderApplication.getInstace().getResources().getString(R.string.post_sid)+"&cid=${cid}&uid=${uid}&searchColName=${URLEncoder.encode(searchColName, "UTF-8")}"

            }


        return searchSubColumnsUrl
    }



}
