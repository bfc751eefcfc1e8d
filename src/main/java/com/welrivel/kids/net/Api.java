/*
 * Declares the backend endpoints as a Retrofit interface; ApiClient builds its implementation
 * against a configurable base URL, and every relative path here resolves against it. Each method
 * returns an RxJava Observable of the Gson-parsed body. Void is used where the body is ignored,
 * and ResponseBody where the caller reads raw text or bytes. Objects annotated @Body are
 * serialized to JSON, while @Path, @Query and @Url values go into the URL itself.
 */
package com.welrivel.kids.net;

import com.welrivel.kids.net.model.FlashCard;
import com.welrivel.kids.net.model.FlashCardConfig;
import com.welrivel.kids.net.model.Login;
import com.welrivel.kids.net.model.RankList;
import com.welrivel.kids.net.model.StudyList;
import com.welrivel.kids.net.model.StudyRecord;
import com.welrivel.kids.net.model.Training;
import com.welrivel.kids.net.model.UploadFile;
import com.welrivel.kids.net.model.UserInfo;
import com.welrivel.kids.net.model.Version;
import com.welrivel.kids.net.request.AddFlashCardArgs;
import com.welrivel.kids.net.request.EndRecordArgs;
import com.welrivel.kids.net.request.GetTrainingListArgs;
import com.welrivel.kids.net.request.LoginByPasswordArgs;
import com.welrivel.kids.net.request.LoginBySmsArgs;
import com.welrivel.kids.net.request.ReviewFlashCardArgs;
import com.welrivel.kids.net.request.StartRecordArgs;
import com.welrivel.kids.net.request.UpdateFlashCardArgs;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {

    /**
     * The phone number is substituted into the path segment rather than sent as a query parameter
     * or body.
     */
    @GET("client/api/parent/getValidCodeByPhone/{phone}")
    Observable<Void> getCode(@Path("phone") String phone);

    /**
     * loginBySms and loginByPassword both post their credentials object as JSON and return a Login
     * model.
     */
    @POST("client/api/loginBySms")
    Observable<Login> loginBySms(@Body LoginBySmsArgs args);

    /**
     * This is a POST whose only input is the platform query parameter; it sends no body and
     * returns a list of versions.
     */
    @POST("foundation/api/version/getNowVersion")
    Observable<List<Version>> getNowVersion(
            @Query("platform") String platform
    );

    @POST("client/api/loginByPassword")
    Observable<Login> loginByPassword(@Body LoginByPasswordArgs args);

    /**
     * 退出登陆
     */
    @GET("client/api/logout")
    Observable<Void> logout();

    /******************** 学习模块 ********************/

    /**
     * 获取指定类型的训练列表
     */
    @POST("client/api/trainingList/list")
    Observable<List<Training>> getTrainingList(@Body GetTrainingListArgs args);

    /**
     * 根据userFileId获取字幕下载地址
     */
    @GET("client/api/userFile/subtitle/{id}")
    Observable<ResponseBody> getSubtitle(@Path("id") int userFileId);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 翻译
     */
    @GET("client/api/flashcard/translate")
    Observable<FlashCard> translateWord(
            @Query("word") String word);

    /**
     * 根据单词查询记忆卡
     */
    @GET("client/api/flashcard/byWord")
    Observable<FlashCard> getFlashCardByWord(@Query("word") String word);

    /**
     * 判断指定单词是否可翻译
     */
    @GET("client/api/flashcard/translatable")
    Observable<Boolean> isWordTranslatable(@Query("word") String word);

    /**
     * 学习开始时创建学习记录
     */
    @POST("client/api/studyRecord/startRecord")
    Observable<StudyRecord> startRecord(@Body StartRecordArgs args);

    /**
     * 学习完成后更新学习记录
     */
    @POST("client/api/studyRecord/endRecord")
    Observable<StudyRecord> endRecord(@Body EndRecordArgs args);

    /******************** 翻译记忆卡模块 ********************/
    /**
     * 查询儿童的学习时长
     */
    @GET("client/api/studyRecord/studyDuration")
    Observable<Integer> getStudyDuration(@Query("studySessionNo") String studySessionNo);

    /**
     * 获取记忆卡的配置
     */
    @GET("client/api/flashcard/config")
    Observable<FlashCardConfig> getFlashCardConfig();

    /**
     * 查询待复习的记忆卡列表
     */
    @GET("client/api/flashcard/studyList")
    Observable<StudyList> getFlashCardStudyList();

    /**
     * 获取学习排行榜
     *
     * @param rankType            排行榜类型
     * @param resourceContentType 学习资源类型
     */
    @GET("client/api/study/rank-list")
    Observable<RankList> getStudyRankList(
            @Query("rankType") String rankType,
            @Query("resourceContentType") String resourceContentType
    );

    /******************** 翻译记忆卡模块 ********************/

    /**
     * 添加记忆卡
     */
    @POST("client/api/flashcard")
    Observable<Void> addFlashCard(@Body AddFlashCardArgs args);

    /**
     * 修改记忆卡
     */
    @PUT("client/api/flashcard")
    Observable<Void> updateFlashCard(@Body UpdateFlashCardArgs args);

    /**
     * 根据关键词搜索图片
     */
    @GET("client/api/flashcard/image/search")
    Observable<List<String>> searchImageForFlashCard(@Query("keyword") String keyword);

    /**
     * Multipart upload: the single Part and each PartMap entry each become a separate form part,
     * and the reply is parsed as an UploadFile.
     */
    @Multipart
    @POST("client/api/flashcard/image/upload")
    Observable<UploadFile> uploadImageForFlashCard(@Part() MultipartBody.Part part, @PartMap() Map<String, RequestBody> params);

    /**
     * 复习记忆卡
     */
    @POST("client/api/flashcard/review")
    Observable<Void> reviewFlashCard(@Body ReviewFlashCardArgs args);

    /**
     * Takes no parameters; any session identification comes from the cookie header that the
     * backend client in ApiClient attaches.
     */
    @GET("client/api/parent/detail")
    Observable<UserInfo> getUserInfo();
}
