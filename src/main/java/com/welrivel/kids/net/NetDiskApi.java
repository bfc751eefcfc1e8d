/*
 * Declares the net-disk REST calls as a Retrofit interface. The method selector is fixed in each
 * path's query string, and every call takes the access token as a query parameter. getMediaInfos
 * expects fsids as a bracketed, comma-separated list such as [11,12], the form StudyPresenter
 * builds, with the thumbnail, download-link and media flags preset.
 */
package com.welrivel.kids.net;

import com.welrivel.kids.net.model.BaiduWangPanFile;
import com.welrivel.kids.net.model.BaiduWangPanMedia;
import com.welrivel.kids.net.response.NetDiskListResult;
import com.welrivel.kids.net.response.NetDiskResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetDiskApi {
    /**
     * 查询指定文件夹中的文件
     */
    @GET("rest/2.0/xpan/file?method=list")
    Observable<NetDiskListResult<BaiduWangPanFile>> getList(@Query("access_token") String accessToken, @Query("dir") String dir);

    /**
     * 获取媒体信息
     */
    @GET("rest/2.0/xpan/multimedia?method=filemetas&thumb=1&dlink=1&needmedia=1")
    Observable<NetDiskListResult<BaiduWangPanMedia>> getMediaInfos(@Query("access_token") String accessToken, @Query("fsids") String fsids);

    /**
     * 创建文件夹
     */
    @FormUrlEncoded
    @POST("rest/2.0/xpan/file?method=create")
    Observable<NetDiskResult> createDir(@Query("access_token") String accessToken, @Field("isdir") String isdir, @Field("path") String path);
}
