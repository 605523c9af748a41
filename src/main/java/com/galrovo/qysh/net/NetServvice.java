/*
 * Declares the HTTP endpoints of a student-side learning backend as a Retrofit service interface.
 * The endpoints cover exercise books, homework tasks, daily accumulation study, word and poem
 * games, social posts, a dress-up shop and messages. Each method names one path relative to the
 * Retrofit base URL, or a full URL through @Url. It passes arguments as query parameters, a
 * converted @Body or multipart parts, and returns an RxJava 1 Observable of a wrapper model. The
 * interface holds no state: identifiers returned by one call, such as teacherTaskId, dynamicId,
 * roomId or activityId, are passed back as query values to later calls. Some paths are declared by
 * more than one method with different response types, so the method the caller chooses decides how
 * the same response is decoded.
 */
package com.galrovo.qysh.net;

import androidx.annotation.Nullable;

import com.galrovo.qysh.bean.AccResultBean;
import com.galrovo.qysh.bean.AccumulatHomeCountBean;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulatedPieceBean;
import com.galrovo.qysh.bean.AccumulatedWordsBean;
import com.galrovo.qysh.bean.AccumulationCardBean;
import com.galrovo.qysh.bean.AccumulationDetailBean;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
import com.galrovo.qysh.bean.AccumulationRecommendBean;
import com.galrovo.qysh.bean.AccumulationSuccessBean;
import com.galrovo.qysh.bean.AchievementDetailBean;
import com.galrovo.qysh.bean.AchievementListBean;
import com.galrovo.qysh.bean.ActivityBookListBean;
import com.galrovo.qysh.bean.ActivityLevelsListBean;
import com.galrovo.qysh.bean.ActivitySubmitBean;
import com.galrovo.qysh.bean.AddressListBean;
import com.galrovo.qysh.bean.AdvertisingBean;
import com.galrovo.qysh.bean.AllAchievementBean;
import com.galrovo.qysh.bean.AreaVoListBean;
import com.galrovo.qysh.bean.BattleResultBean;
import com.galrovo.qysh.bean.CareerOverviewBean;
import com.galrovo.qysh.bean.ChallengeContentBean;
import com.galrovo.qysh.bean.ChallengeResultBean;
import com.galrovo.qysh.bean.CharacterDetailBean;
import com.galrovo.qysh.bean.CircleShowListBean;
import com.galrovo.qysh.bean.ClassBookListBean;
import com.galrovo.qysh.bean.ClassInfoBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.bean.CollectionListBean;
import com.galrovo.qysh.bean.CollectionShareListBean;
import com.galrovo.qysh.bean.CollectionTabListBean;
import com.galrovo.qysh.bean.CommentListBean;
import com.galrovo.qysh.bean.DailyAccBannerBean;
import com.galrovo.qysh.bean.DailyAccBean;
import com.galrovo.qysh.bean.DailyAccPackageContentDataBean;
import com.galrovo.qysh.bean.DailyAccRankBean;
import com.galrovo.qysh.bean.DailyClockInBean;
import com.galrovo.qysh.bean.DefaultLessonBean;
import com.galrovo.qysh.bean.DressUpAttireListBean;
import com.galrovo.qysh.bean.DressUpHomeBean;
import com.galrovo.qysh.bean.DressUpMallClothingDetailBean;
import com.galrovo.qysh.bean.DressUpMallListBean;
import com.galrovo.qysh.bean.DressUpMallRecordBean;
import com.galrovo.qysh.bean.DressUpMallSuitDetailBean;
import com.galrovo.qysh.bean.DressUpRankBean;
import com.galrovo.qysh.bean.DressUpSuitListBean;
import com.galrovo.qysh.bean.DynamicRecommendBean;
import com.galrovo.qysh.bean.ExerciseBookDefaultTaskBean;
import com.galrovo.qysh.bean.FeihualingLevelsHomeBean;
import com.galrovo.qysh.bean.FlyingFlowersHomeDataBean;
import com.galrovo.qysh.bean.FlyingFlowersHomeRecordListBean;
import com.galrovo.qysh.bean.FlyingFlowersTrainBean;
import com.galrovo.qysh.bean.FollowFansListBean;
import com.galrovo.qysh.bean.GameBattleInfoBean;
import com.galrovo.qysh.bean.GameEnergyBean;
import com.galrovo.qysh.bean.GameLevelListBean;
import com.galrovo.qysh.bean.GameMatchingBean;
import com.galrovo.qysh.bean.GameRankingBean;
import com.galrovo.qysh.bean.GameReadyBean;
import com.galrovo.qysh.bean.GradeListBean;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.GrowthTrackAccumulateBean;
import com.galrovo.qysh.bean.GrowthTrackHabitBean;
import com.galrovo.qysh.bean.GrowthTrackLanguageCompetenceBean;
import com.galrovo.qysh.bean.GrowthTrackTaskBean;
import com.galrovo.qysh.bean.GrowthTrackVoiceBean;
import com.galrovo.qysh.bean.GrowthTrackWritingBean;
import com.galrovo.qysh.bean.HomeTaskCountBean;
import com.galrovo.qysh.bean.HomepageInfoBean;
import com.galrovo.qysh.bean.IdiomsLianBean;
import com.galrovo.qysh.bean.LessonListByBookBean;
import com.galrovo.qysh.bean.LoginUserData;
import com.galrovo.qysh.bean.MessageCenterBean;
import com.galrovo.qysh.bean.MessageListBean;
import com.galrovo.qysh.bean.OutSideBookListBean;
import com.galrovo.qysh.bean.PlanListBean;
import com.galrovo.qysh.bean.PostBean;
import com.galrovo.qysh.bean.PresentBean;
import com.galrovo.qysh.bean.PrivacyPolicyBean;
import com.galrovo.qysh.bean.RewardHomeBean;
import com.galrovo.qysh.bean.RewardRecordListBean;
import com.galrovo.qysh.bean.RotationchartListBean;
import com.galrovo.qysh.bean.ShareAppBean;
import com.galrovo.qysh.bean.StartGameDataBean;
import com.galrovo.qysh.bean.StudyRecordsDataBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.TermsBangListBean;
import com.galrovo.qysh.bean.TermsIdiomsRankBean;
import com.galrovo.qysh.bean.TermsIdiomsStagesBean;
import com.galrovo.qysh.bean.UpdateUserAddressBean;
import com.galrovo.qysh.bean.UpdateVersionBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.UserInfoBean;
import com.galrovo.qysh.bean.VerseListBean;
import com.galrovo.qysh.bean.WrongBookBean;
import com.galrovo.qysh.bean.base.BaseListDataModel;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface NetServvice {


    /**
     * The token request sends all four values as URL-encoded query parameters on a POST with an
     * empty body. The parameter names match the fields of an OAuth2 password-grant token request,
     * and the caller supplies grant_type and scope. The result is decoded into
     * BaseObjectModel<LoginUserData>, the same type smsLogin returns, so one success path can
     * handle both sign-in methods.
     */
    @POST("auth/oauth/token")
    Observable<BaseObjectModel<LoginUserData>> login(@Query("username") String username,
                                                     @Query("password") String password,
                                                     @Query("grant_type") String grant_type,
                                                     @Query("scope") String scope);


    /**
     * SMS sign-in uses a separate token path, but its result type is the same as login. The String
     * parameters come in a different order from login: scope first, then code, mobile and
     * grant_type. Arguments are positional, so passing mobile and code in swapped order still
     * compiles and sends wrong values.
     */
    @POST("auth/social/token/sms")
    Observable<BaseObjectModel<LoginUserData>> smsLogin(@Query("scope") String scope,
                                                        @Query("code") String code,
                                                        @Query("mobile") String mobile,
                                                        @Query("grant_type") String grant_type);

    /**
     * The class binding is a POST whose only input is the classId query parameter; no body is
     * sent. The String payload of the response wrapper is whatever the server returns, and no
     * richer type is decoded. A class found by code through getClassInfoByCode gives the kind of
     * classId this call takes, although nothing here ties the two calls together.
     */
    @POST("user/student/bindingClass")
    Observable<BaseObjectModel<String>> bindingClass(@Query("classId") String classId);

    /**
     * 根据书本获取课文列表
     */
    @GET("student/exerciseBook/listByBook")
    Observable<BaseListModel<LessonListByBookBean>> exerciseBookListByBook(@Query("bookId") String bookId);

    /**
     * 获取默认课本以及课程列表
     */
    @GET("student/exerciseBook/getDefaultLesson")
    Observable<BaseObjectModel<DefaultLessonBean>> getDefaultLesson(@Query("type") Integer type);


    /**
     * 根据课获取默认练习列表
     */
    @GET("student/exerciseBook/getDefaultTask")
    Observable<BaseListModel<ExerciseBookDefaultTaskBean>> getDefaultTask(@Query("lessonId") String lessonId,@Query("type") Integer type);


    /**
     * 校内自主练习归档的书本列表
     */
    @GET("student/exerciseBook/getClassBook")
    Observable<BaseListModel<ClassBookListBean>> exerciseBookClassBookList
    (@Query("bookType") Integer bookType,
     @Query("bookName") String bookName);

    /**
     * 获取课外书列表
     */
    @GET("student/exerciseBook/getOutSide")
    Observable<BaseListModel<OutSideBookListBean>> getOutSideBook();

    /**
     * 提交活动
     */

    @POST("activity/activity/activitySubmit")
    Observable<BaseObjectModel> activitySubmit(@Body ActivitySubmitBean beans);

    /**
     * 获取任务作业
     */
    @GET("student/task/getWork")
    Observable<BaseObjectModel<TaskWorkBean>> getTaskWork(@Query("teacherTaskId") String teacherTaskId);


    /**
     * 获取任务作业详情
     */
    @GET("student/task/getWork")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getTaskWorkInfo(@Query("teacherTaskId") String teacherTaskId,
                    @Query("type") Integer type
    );

    /**
     * 课后提交答案
     */
    @POST("student/task/submit")
    Observable<BaseObjectModel<String>> taskSubmit(@Body List<SubmitTaskBean> beans);


    /**
     * 发送注册验证码
     */
    @GET("user/verifycode/sendSmsCode")
    Observable<BaseObjectModel<String>> sendSmsCode(@Query("username") String username);


    /**
     * 发送验证验证码
     */
    @POST("user/student/studentCode")
    Observable<BaseObjectModel<String>> judgmentVerificationCode(@Query("username") String username,
                                                                 @Query("code") String code,
                                                                 @Query("verificationCodeType") int verificationCodeType);

    /**
     * 注册设置密码
     *
     * @param username 用户名
     * @param password 密码
     * @return
     */
    @POST("user/student/studentSetPassword")
    Observable<BaseObjectModel<String>> studentSetPassword(@Query("username") String username,
                                                           @Query("password") String password);

    /**
     * Registration puts all nine fields in the query string of a POST. deviceType, appVersion and
     * sex are Integer, so a null value leaves that key out of the URL rather than sending a zero.
     * The String fields behave the same way when null. The fields follow one another, three of
     * them of the same boxed type, so argument order must follow this declaration exactly.
     */
    @POST("user/student/studentRegister")
    Observable<BaseObjectModel<String>> studentRegister(@Query("username") String username,
                                                        @Query("password") String password,
                                                        @Query("device") String device,
                                                        @Query("gradeId") String gradeId,
                                                        @Query("deviceType") Integer deviceType,
                                                        @Query("appVersion") Integer appVersion,
                                                        @Query("classId") String classId,
                                                        @Query("name") String name,
                                                        @Query("sex") Integer sex
    );


    /**
     * 获取轮播图列表
     */
    @GET("student/banner/getRotationchartList")
    Observable<BaseListModel<RotationchartListBean>>
    getRotationchartList();

    /**
     * 上传图片
     *
     * @param url
     * @param file
     * @param path
     * @return
     */
    @Multipart
    @POST
    Observable<BaseListModel<UploadImageBean>>
    submitImage(@Url String url,
                @Part("file\"; filename=\"file.jpg") List<RequestBody> file,
                @Part("path") List<RequestBody> path);

    /**
     * 上传.wav
     *
     * @param url
     * @param file
     * @param path
     * @return
     */
    @Multipart
    @POST
    Observable<BaseListModel<UploadImageBean>>
    submitWav(@Url String url,
              @Part("file\"; filename=\"file.wav") List<RequestBody> file,
              @Part("path") List<RequestBody> path);

    /**
     * 上传.mp4
     *
     * @param url
     * @param file
     * @param path
     * @return
     */
    @Multipart
    @POST
    Observable<BaseListModel<UploadImageBean>>
    submitVideo(@Url String url,
                @Part("file\"; filename=\"file.mp4") List<RequestBody> file,
                @Part("path") List<RequestBody> path);

//========================================================================================================================实话实说

    /**
     * 实话实说主页
     *
     * @param current    当前页
     * @param size       每页条数
     * @param type       1： 最新  2:热门  3: 关注（需登录才有）
     * @param searchType 搜索类别
     * @param studentId  学生id
     */
    @GET("student/circleShow/getCircleShowList")
    Observable<BaseObjectModel<BaseListDataModel<CircleShowListBean>>>
    getCircleShowList(@Query("current") Integer current,
                      @Query("size") Integer size,
                      @Query("type") Integer type,
                      @Query("searchType") Integer searchType,
                      @Query("studentId") String studentId);


    /**
     * 实话实说详情页
     *
     * @param id 实话实说id
     */
    @GET("student/circleShow/getCircleShowDetail")
    Observable<BaseObjectModel<CircleShowListBean>>
    getCircleShowDetail(@Query("id") String id);

    /**
     * 获取实话实说点赞列表
     * current （当前页）
     * size （每页条数）
     *
     * @param dynamicId 实话实说id
     */
    @GET("student/circleShow/getCircleShowGoodList")
    Observable<BaseObjectModel<BaseListDataModel<CommentListBean>>>
    getCircleShowGoodList(@Query("current") Integer current,
                          @Query("size") Integer size,
                          @Query("dynamicId") String dynamicId);

    /**
     * 获取实话实说评论列表
     * current （当前页）
     * size （每页条数）
     *
     * @param dynamicId 实话实说id
     */
    @GET("student/circleShow/getCircleShowCommentList")
    Observable<BaseObjectModel<BaseListDataModel<CommentListBean>>>
    getCircleShowCommentList(@Query("current") Integer current,
                             @Query("size") Integer size,
                             @Query("dynamicId") String dynamicId);

    /**
     * 获取实话实说赠送礼物列表
     * current （当前页）
     * size （每页条数）
     *
     * @param dynamicId 实话实说id
     */
    @GET("student/circleShow/getCircleShowGiftList")
    Observable<BaseObjectModel<BaseListDataModel<CommentListBean>>>
    getCircleShowGiftList(@Query("current") Integer current,
                          @Query("size") Integer size,
                          @Query("dynamicId") String dynamicId);

    /**
     * 实话实说评论
     *
     * @param dynamicId 实话实说id
     * @param content   评论内容
     */
    @POST("student/circleShow/addCircleShowComment")
    Observable<BaseObjectModel>
    addCircleShowComment(@Query("dynamicId") String dynamicId,
                         @Query("content") String content);

    /**
     * 实话实说  赠送礼物
     * giftId （礼物id）
     * type  （1打赏  2赠送）
     * count （礼物数量）
     */
    @POST("student/circleShow/addCircleShowGift")
    Observable<BaseObjectModel>
    addCircleShowGift(@Query("dynamicId") String dynamicId,
                      @Query("giftId") String giftId,
                      @Query("type") Integer type,
                      @Query("count") Integer count);

    /**
     * 实话实说  点赞
     */
    @POST("student/circleShow/addCircleShowGood")
    Observable<BaseObjectModel>
    addCircleShowGood(@Query("dynamicId") String dynamicId);


    /**
     * 获取每日作业
     */
    @GET("student/day/getWork")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getWork(@Query("receiveId") String receiveId,
            @Query("contentId") String contentId);

    /**
     * 提交每日一读
     */
    @GET("student/day/submit")
    Observable<BaseObjectModel>
    daySubmit(@Query("receiveId") String receiveId,
              @Query("contentId") String contentId);


    /**
     * 获取积累礼包
     */
    @GET("student/day/list")
    Observable<BaseListModel<DailyAccBean>>
    studentDayList();

    /**
     * 获取积累礼包详情
     */
    @GET("student/day/detail")
    Observable<BaseObjectModel<AccumulationDetailBean>>
    studentDayDetail(@Query("accumulationId") String accumulationId);

    /**
     * 领取礼包
     */
    @GET("student/day/add")
    Observable<BaseObjectModel<String>>
    studentDayAdd(@Query("dayAccumulationId") String dayAccumulationId);

    /**
     * 获取每日打卡任务
     */
    @GET("student/cardQuestionTask/getDailyClockIn")
    Observable<BaseObjectModel<DailyClockInBean>>
    getDailyClockIn(@Query("todayStr") String todayStr);


    /**
     * 开始每日打卡任务
     */
    @GET("student/cardQuestionTask/getStartCard")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getStartCard(@Query("todayStr") String todayStr);

    /**
     * 每日一测学习计划单元列表
     */
    @GET("student/day/studyList")
    Observable<BaseObjectModel<DailyAccPackageContentDataBean>>
    studentDayStudyList(@Query("type") Integer type, @Query("dayAccumulationId") String dayAccumulationId);

    /**
     * 获取每日学习
     */
    @GET("student/day/study")
    Observable<BaseListModel<DailyAccBannerBean>>
    studentDayStudy();


    /**
     * 获取积累学习计划列表
     */
    @GET("student/day/planList")
    Observable<BaseListModel<PlanListBean>>
    studentDayPlanList(@Query("type") Integer type, @Query("gradeId") String gradeId);


    /**
     * 获取每日积累排行
     */
    @GET("student/day/rank")
    Observable<BaseListModel<DailyAccRankBean>>
    studentDayRank(@Query("type") Integer type);

    /**
     * 获取每日积累学习记录
     */
    @GET("student/day/record")
    Observable<BaseObjectModel<StudyRecordsDataBean>>
    studentDayRecord(@Query("type") Integer type);


    /**
     * 判断是否有未完成的礼包
     */
    @GET("student/day/unFinish")
    Observable<BaseObjectModel<Boolean>>
    dayUnFinish();


    /**
     * 巩固复习试卷以及完成概况
     */
    @GET("student/semester/getList")
    Observable<BaseListModel<TaskMissionListBean>>
    getSemesterList(@Query("gradeId") String gradeId,
                    @Query("volume") String volume);

    /**
     * 巩固复习提交试卷
     */
    @POST("student/semester/submit")
    Observable<BaseObjectModel>
    submitSemester(@Query("options") String options,
                   @Query("gradeId") String gradeId,
                   @Query("volume") String volume);

    /**
     * 获取当前年级以及册数是否存在试卷
     */
    @GET("student/semester/exist")
    Observable<BaseObjectModel<Boolean>>
    existSemester(@Query("gradeId") String gradeId,
                  @Query("volume") String volume);


    /**
     * 获取错题订正列表
     *
     * @param current
     * @param size
     */
    @GET("student/wrongBook/getRevision")
    Observable<BaseObjectModel<BaseListDataModel<TaskMissionListBean>>>
    getWrongBookRevision(@Query("current") Integer current,
                         @Query("size") Integer size,
                         @Query("source") Integer source,
                         @Query("startTime") String startTime,
                         @Query("endTime") String endTime);


    /**
     * 获取错题本主页
     */
    @GET("student/wrongBook/getHome")
    Observable<BaseObjectModel<WrongBookBean>>
    getWrongBookHome();

    /**
     * 获取错题习题
     */
    @GET("student/wrongBook/getWrong")
    Observable<BaseObjectModel<TaskMissionListBean>>
    getWrongBookExercises();

    /**
     * 提交某一个习题
     */
    @GET("student/wrongBook/correct")
    Observable<BaseObjectModel>
    submitWrongBookExercises(@Query("id") String id);


    /**
     * 获取任务题目详情
     */
    @GET("student/task/getDetail")
    Observable<BaseListModel<TaskDetailBean>>
    getTaskDetail(@Query("teacherTaskId") String teacherTaskId,
                  @Query("questionId") String questionId,
                  @Query("questionType") Integer questionType);


    /**
     * 获取任务概况
     */
    @GET("student/task/getTaskBanner")
    Observable<BaseObjectModel<HomeTaskCountBean>>
    getTaskBanner();


    /**
     * The count request for the accumulation home detail accepts the union of the filters that the
     * individual accumulation list endpoints take. These include lessonId, bookType, type,
     * rhetoric and styleTwo, so one call can be narrowed like any single list. Filters the caller
     * leaves null are omitted from the query. For example, passing only source=1 and grade sends
     * just those two keys. source and bookType are Integer, while type is a String here and an
     * Integer on other paths.
     */
    @GET("student/accumulation/getCount")
    Observable<BaseObjectModel<AccumulatedHomeDetailBean>>
    accumulationDetail(@Query("source") Integer source,
                       @Query("grade") String grade,
                       @Query("volume") String volume,
                       @Query("lessonId") String lessonId,
                       @Query("bookType") Integer bookType,
                       @Query("type") String type,
                       @Query("rhetoric") String rhetoric,
                       @Query("styleTwo") String styleTwo);


    /**
     * 获取积累主页概况
     */
    @GET("student/accumulation/getHomeCount")
    Observable<BaseObjectModel<AccumulatHomeCountBean>>
    getAccumulatHomeCount();

    /**
     * 获取词语详情
     */
    @GET("student/accumulation/getWordDetail")
    Observable<BaseObjectModel<CharacterDetailBean>>
    getWordDetail(@Query("id") String id);

    /**
     * 获取默认练习题目
     */
    @GET("student/exerciseBook/getDefaultQuestion")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getDefaultQuestion(@Query("taskId") String taskId,
                       @Query("type") Integer type);


    /**
     * The book detail shares AccumulationMultiDetailBean with the paragraph, phrase, sentence,
     * terms and sheet detail methods that follow. One screen can therefore render any of these
     * kinds, with only the path choosing which record is fetched. Each takes a single id,
     * presumably from the matching list call, and nothing else narrows the lookup.
     */
    @GET("student/accumulation/getBookDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>>
    getBookDetail(@Query("id") String id);

    /**
     * 获取段落详情
     *
     * @return
     */
    @GET("student/accumulation/getParagraphDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>>
    getParagraphDetail(@Query("id") String id);

    /**
     * 获取短句详情
     *
     * @return
     */
    @GET("student/accumulation/getPhraseDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>>
    getPhraseDetail(@Query("id") String id);

    /**
     * 获取句子详情
     *
     * @return
     */
    @GET("student/accumulation/getSentenceDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>>
    getSentenceDetail(@Query("id") String id);

    /**
     * 获取名著详情
     *
     * @return
     */
    @GET("student/accumulation/getTermsDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>>
    getTermsDetail(@Query("id") String id);

    /**
     * 获取曲谱详情
     *
     * @return
     */
    @GET("student/accumulation/getSheetDetail")
    Observable<BaseObjectModel<AccumulationMultiDetailBean>>
    getSheetDetail(@Query("id") String id);


    /**
     * 获取全部成就
     */
    @GET("student/achievement/getAll")
    Observable<BaseObjectModel<AllAchievementBean>>
    getAllAchievement(@Query("gradeName") String gradeName, @Query("volume") String volume);

    /**
     * 获取所有年级
     */
    @GET("student/achievement/getAchievementGrade")
    Observable<BaseListModel<GradeListBean>>
    getAchievementGrade();

    /**
     * 根据年级以及册别获取成就
     */
    @GET("student/achievement/getAchievementList")
    Observable<BaseListModel<AchievementListBean>>
    getAchievementList(@Query("achievementType") Integer achievementType,
                       @Query("gradeName") String gradeName,
                       @Query("volume") String volume);

    /**
     * 根据年级以及册别获取成就详情
     */
    @GET("student/achievement/getAchievementDetail")
    Observable<BaseListModel<AchievementDetailBean>>
    getAchievementDetail(@Query("type") Integer type,
                         @Query("gradeName") String gradeName,
                         @Query("volume") String volume);

    /**
     * 个人总览
     */
    @GET("game/flyingFlowers/getCareer")
    Observable<BaseObjectModel<CareerOverviewBean>>
    getCareer(@Query("studentId") String studentId);


    /**
     * 获取地区列表
     */
    @GET("user/userInfo/getArea")
    Observable<BaseListModel<AreaVoListBean>>
    getArea();

    /**
     * 获取课本积累列表
     */
    @GET("student/accumulation/getBookList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>
    getAccumulationBookList(@Query("status") Integer status,
                            @Query("grade") String grade,
                            @Query("volume") String volume,
                            @Query("current") Integer current,
                            @Query("size") Integer size);

    /**
     * 获取段落列表
     *
     * @return
     */
    @GET("student/accumulation/getParagraphList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>
    getAccumulationParagraphList(@Query("status") Integer status,
                                 @Query("grade") String grade,
                                 @Query("volume") String volume,
                                 @Query("lessonId") String lessonId,
                                 @Query("styleTwo") String styleTwo,
                                 @Query("bookType") Integer bookType,
                                 @Query("current") Integer current,
                                 @Query("size") Integer size);

    /**
     * 获取词语列表
     *
     * @return
     */
    @GET("student/accumulation/getWordList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>
    getAccumulationCharacterList(@Query("status") Integer status,
                                 @Query("grade") String grade,
                                 @Query("volume") String volume,
                                 @Query("lessonId") String lessonId,
                                 @Query("bookType") Integer bookType,
                                 @Query("current") Integer current,
                                 @Query("size") Integer size);

    /**
     * 获取短句列表
     *
     * @return
     */
    @GET("student/accumulation/getPhraseList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>
    getAccumulationPhraseList(@Query("status") Integer status,
                              @Query("grade") String grade,
                              @Query("volume") String volume,
                              @Query("lessonId") String lessonId,
                              @Query("type") String type,
                              @Query("bookType") Integer bookType,
                              @Query("current") Integer current,
                              @Query("size") Integer size);

    /**
     * 获取句子列表
     *
     * @return
     */
    @GET("student/accumulation/getSentenceList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>
    getAccumulationSentenceList(@Query("status") Integer status,
                                @Query("grade") String grade,
                                @Query("volume") String volume,
                                @Query("lessonId") String lessonId,
                                @Query("type") String type,
                                @Query("bookType") Integer bookType,
                                @Query("rhetoric") String rhetoric,
                                @Query("current") Integer current,
                                @Query("size") Integer size);

    /**
     * 获取名著列表
     *
     * @return
     */
    @GET("student/accumulation/getTermsList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedWordsBean>>>
    getAccumulationTermsList(@Query("status") Integer status,
                             @Query("grade") String grade,
                             @Query("volume") String volume,
                             @Query("lessonId") String lessonId,
                             @Query("bookType") Integer bookType,
                             @Query("current") Integer current,
                             @Query("size") Integer size);

    /**
     * 获取曲谱列表
     *
     * @return
     */
    @GET("student/accumulation/getSheetList")
    Observable<BaseObjectModel<BaseListDataModel<AccumulatedPieceBean>>>
    getAccumulationSheetList(@Query("status") Integer status,
                             @Query("grade") String grade,
                             @Query("volume") String volume,
                             @Query("lessonId") String lessonId,
                             @Query("type") String type,
                             @Query("bookType") Integer bookType,
                             @Query("current") Integer current,
                             @Query("size") Integer size);

    /**
     * 获取课本积累详情
     *
     * @return
     */
    @GET("student/accumulation/getDetail")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getAccumulationBookDetail(@Query("bookId") String bookId,
                              @Query("type") Integer type);

    /**
     * 获取课本积累作业
     */
    @GET("student/accumulation/getBookWork")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getBookWork(@Query("bookId") String bookId,
                @Query("type") Integer type);

    /**
     * 获取积累练习
     */
    @GET("student/accumulation/getExercise")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getAccumulationExercise(@Query("id") String id,
                            @Query("grade") String grade,
                            @Query("volume") String volume,
                            @Query("bookId") String bookId,
                            @Query("source") Integer source,
                            @Query("accumulationType") Integer accumulationType);

    /**
     * 获取积累推荐
     */
    @GET("student/accumulation/getRecommend")
    Observable<BaseListModel<AccumulationRecommendBean>>
    getAccumulationRecommend(@Query("source") Integer source,
                             @Query("grade") String grade);

    /**
     * 获取名言卡
     *
     * @return
     */
    @GET("student/user/getAccumulationCard")
    Observable<BaseListModel<AccumulationCardBean>>
    getAccumulationCard();

    /**
     * 成长轨迹 任务
     *
     * @param gradeId
     * @param volume
     * @return
     */
    @GET("student/grow/task")
    Observable<BaseObjectModel<GrowthTrackTaskBean>>
    growTask(@Query("gradeId") String gradeId,
             @Query("volume") Integer volume);

    /**
     * 成长轨迹 语言能力
     */
    @GET("student/grow/language")
    Observable<BaseObjectModel<GrowthTrackLanguageCompetenceBean>>
    growLanguage(@Query("gradeId") String gradeId,
                 @Query("volume") Integer volume);

    /**
     * 成长轨迹 积累
     */
    @GET("student/grow/accumulation")
    Observable<BaseObjectModel<GrowthTrackAccumulateBean>>
    growAccumulation(@Query("gradeId") String gradeId,
                     @Query("volume") Integer volume);

    /**
     * 成长轨迹 习惯
     */
    @GET("student/grow/habit")
    Observable<BaseObjectModel<GrowthTrackHabitBean>>
    growHabit(@Query("gradeId") String gradeId,
              @Query("volume") Integer volume);

    /**
     * 成长轨迹 他人习惯
     */
    @GET("student/grow/otherHabit")
    Observable<BaseObjectModel<GrowthTrackHabitBean>>
    growOtherHabit(@Query("userId") String userId);

    /**
     * 成长轨迹 他人语言能力
     */
    @GET("student/grow/otherLanguage")
    Observable<BaseObjectModel<GrowthTrackLanguageCompetenceBean>>
    growOtherLanguage(@Query("userId") String userId);

    /**
     * 成长轨迹 书写
     */
    @GET("student/grow/writing")
    Observable<BaseObjectModel<GrowthTrackWritingBean>>
    growWriting(@Query("gradeId") String gradeId,
                @Query("volume") Integer volume,
                @Query("current") Integer current,
                @Query("size") Integer size);

    /**
     * 成长轨迹 声音
     */
    @GET("student/grow/sound")
    Observable<BaseObjectModel<GrowthTrackVoiceBean>>
    growSound(@Query("gradeId") String gradeId,
              @Query("volume") Integer volume,
              @Query("current") Integer current,
              @Query("size") Integer size);


    /**
     * 获取用户主页信息
     */
    @GET("student/user/homepageInfo")
    Observable<BaseObjectModel<HomepageInfoBean>>
    homepageInfo(@Query("userId") String userId);


    /**
     * 获取课文列表
     */
    @GET("student/accumulation/getLessonList")
    Observable<BaseListModel<AccumulatedPieceBean>>
    getLessonList(@Query("grade") String grade,
                  @Query("volume") String volume,
                  @Query("source") Integer source);

    /**
     * 获取学生班级
     */
    @GET("user/student/getStudentGrade")
    Observable<BaseListModel<GradeSelectBean>>
    getStudentGrade();


    /**
     * 获取积累完成信息
     */
    @GET("student/accumulation/getAccumulationSuccess")
    Observable<BaseObjectModel<AccumulationSuccessBean>>
    getAccumulationSuccess(@Query("id") String id);

    /**
     * 意见反馈提交
     */
    @POST("student/feedback/insert")
    Observable<BaseObjectModel<String>>
    feedbackInsert(@Query("content") String content);

    /**
     * 根据班级码获取班级信息
     */
    @GET("student/class/getClassInfoByCode")
    Observable<BaseObjectModel<ClassInfoBean>>
    getClassInfoByCode(@Query("code") String code);

    /**
     * 绑定用户名
     */
    @POST("student/user/bindUsername")
    Observable<BaseObjectModel<String>>
    bindUserName(@Query("username") String username);


    /**
     * 获取系统信息
     */
    @GET("student/systemSet/getSystemSetByType")
    Observable<BaseObjectModel<PrivacyPolicyBean>>
    getSystemSetByType(@Query("type") Integer type);

    /**
     * 获取系统分享信息
     */
    @GET("student/systemSet/getShareApp")
    Observable<BaseObjectModel<ShareAppBean>>
    getShareApp();

    //====================================================成语接龙==========================================================
    @GET("game/pop/get")
    Observable<BaseObjectModel<IdiomsLianBean>>
    gamePopGet(@Query("id") String id);


    //====================================================边听边接==========================================================
    @GET("game/collision/get")
    Observable<BaseObjectModel<TermsBangListBean>>
    gameCollisionGet(@Query("id") String id);


    //====================================================通关==========================================================
    @GET("game/level/rule")
    Observable<BaseObjectModel>
    gameLevelRule(@Query("type") int type);

    /**
     * The level list pages with size before current. This is the reverse of the current-then-size
     * order used by the other paged methods in this interface. All three parameters are primitive
     * int and always sent. For example, gameLevelList(20, 1, type) requests page 1 of 20 entries,
     * while gameLevelList(1, 20, type) silently asks for page 20 with one entry per page.
     */
    @GET("game/level/list")
    Observable<BaseObjectModel<TermsIdiomsStagesBean>>
    gameLevelList(@Query("size") int size, @Query("current") int current, @Query("type") int type);

    /**
     * The energy count for a level type is fetched with a single int type that is always sent. The
     * result is decoded as GameEnergyBean, unlike the raw BaseObjectModel the rule endpoint above
     * returns. So this count has a typed payload while the rule text does not.
     */
    @GET("game/level/number")
    Observable<BaseObjectModel<GameEnergyBean>>
    gameLevelNumber(@Query("type") int type);

    /**
     * Ranking takes two primitive ints, the game type and a rankType selector, so both always
     * appear in the query. The response is a BaseListModel of TermsIdiomsRankBean rather than a
     * paged wrapper. No current or size is sent, and the server decides how many entries come
     * back.
     */
    @GET("game/level/rank")
    Observable<BaseListModel<TermsIdiomsRankBean>>
    gameLevelRank(@Query("type") int type, @Query("rankType") int rankType);

    /**
     * A level result is submitted as a GET with all values in the query string. id and the int
     * type and time are always sent. activityId is a String, so passing null drops it, which lets
     * the same path serve levels played inside an activity and levels played outside one. The
     * response is a raw BaseObjectModel with no typed payload.
     */
    @GET("game/level/submit")
    Observable<BaseObjectModel>
    gameLevelSubmit(@Query("id") String id, @Query("type") int type, @Query("time") int time, @Query("activityId") String activityId);


    /**
     * Activity levels are fetched from the activity path rather than the game path, keyed only by
     * activityId. They are decoded as ActivityLevelsListBean. The same activityId is what
     * getActivityLevel and gameLevelSubmit accept, which links activity screens to the level game.
     */
    @GET("activity/activity/getActivityQuestionLevel")
    Observable<BaseObjectModel<ActivityLevelsListBean>>
    getActivityQuestionLevel(@Query("activityId") String activityId);

    /**
     * Activity levels are paged like gameLevelList, with size before current as primitive ints.
     * The result is decoded into the same TermsIdiomsStagesBean, so one stage view can show both.
     * Only the final argument differs: an activityId string instead of an int type.
     */
    @GET("game/level/activityLevel")
    Observable<BaseObjectModel<TermsIdiomsStagesBean>>
    getActivityLevel(@Query("size") int size, @Query("current") int current, @Query("activityId") String activityId);

    //=====================================================飞花令=========================================================
    @GET("game/flyingFlowers/getGameRule")
    Observable<BaseObjectModel<PrivacyPolicyBean>> getGameRule();

    /**
     * The home data for the flying-flowers game is fetched with no parameters. The server works
     * out the content from the signed-in session, since no user or student id is passed.
     */
    @GET("game/flyingFlowers/getHomeData")
    Observable<BaseObjectModel<FlyingFlowersHomeDataBean>> getFlyingFlowersHomeData();

    /**
     * The match record list pages with current then size, both Integer. It returns the paged
     * BaseObjectModel<BaseListDataModel<...>> form used by other paged lists here. Passing null
     * for either drops it from the query and leaves the page choice to the server.
     */
    @GET("game/flyingFlowers/getRecordList")
    Observable<BaseObjectModel<BaseListDataModel<FlyingFlowersHomeRecordListBean>>>
    getFlyingFlowersRecordList(@Query("current") Integer current,
                               @Query("size") Integer size);


    /**
     * The training entries come back as a plain BaseListModel with no paging parameters, so the
     * whole list arrives in one response.
     */
    @GET("game/flyingFlowers/getTrain")
    Observable<BaseListModel<FlyingFlowersTrainBean>>
    getFlyingFlowersTrain();

    /**
     * Given a flying-flowers id and a terms string, this returns a list of plain strings.
     * getVerseTerms takes a suborder for the same id, and getVerseList accepts terms and suborder
     * together. The strings returned here and by getVerseTerms can therefore be passed as filters
     * for the verse list.
     */
    @GET("game/flyingFlowers/getSuborder")
    Observable<BaseListModel<String>>
    getSuborder(@Query("id") String id, @Query("terms") String terms);


    /**
     * This mirrors getSuborder with the roles swapped: a suborder goes in and a list of term
     * strings comes out for the same flying-flowers id. Combined with getSuborder, it lets a
     * caller narrow both filters before requesting verses.
     */
    @GET("game/flyingFlowers/getVerseTerms")
    Observable<BaseListModel<String>>
    getVerseTerms(@Query("id") String id, @Query("suborder") String suborder);

    /**
     * The verse list pages with current and size, scoped by flyingFlowersId. It can be narrowed
     * further by terms and suborder values of the kind returned by the two string-list endpoints
     * above. baseData is an Integer flag whose meaning is set by the server. Any null argument is
     * left out of the query, so a call with only paging and flyingFlowersId returns the unfiltered
     * verses.
     */
    @GET("game/flyingFlowers/getVerseList")
    Observable<BaseObjectModel<BaseListDataModel<VerseListBean>>> getVerseList(@Query("current") Integer current,
                                                                               @Query("size") Integer size,
                                                                               @Query("flyingFlowersId") String flyingFlowersId,
                                                                               @Query("terms") String terms,
                                                                               @Query("suborder") String suborder,
                                                                               @Query("baseData") Integer baseData);

    /**
     * A single verse decodes to VerseListBean, the same class as each entry in getVerseList. A
     * detail screen can therefore reuse the list item model, keyed by that entry's id.
     */
    @GET("game/flyingFlowers/getVerseDetail")
    Observable<BaseObjectModel<VerseListBean>> getVerseDetail(@Query("id") String id);

    /**
     * The level home for the flying-flowers game is fetched without parameters and decoded as
     * FeihualingLevelsHomeBean. It serves the level mode, while getFlyingFlowersHomeData serves
     * the main game home.
     */
    @GET("game/flyingFlowers/getGameLevel")
    Observable<BaseObjectModel<FeihualingLevelsHomeBean>> getGameLevel();

    /**
     * Level ranking takes three nullable filters: type, a ranking selector and a level id. Any of
     * them can be omitted by passing null. The result is a single GameRankingBean object, not a
     * list wrapper.
     */
    @GET("game/flyingFlowers/getGameLevelRanking")
    Observable<BaseObjectModel<GameRankingBean>> getGameLevelRanking(@Query("type") Integer type,
                                                                     @Query("ranking") Integer ranking,
                                                                     @Query("id") String id);

    /**
     * The full level list for the flying-flowers game is returned in one object with no paging or
     * filter parameters.
     */
    @GET("game/flyingFlowers/getGameLevelList")
    Observable<BaseObjectModel<GameLevelListBean>> getGameLevelList();

    /**
     * Starting a breakthrough for a level id returns a bare Long in the wrapper rather than a
     * bean. Callers that need that value for later requests in the same attempt must keep it
     * themselves, because this interface stores nothing between calls.
     */
    @GET("game/flyingFlowers/startBreakThrough")
    Observable<BaseObjectModel<Long>> startBreakThrough(@Query("id") String id);

    /**
     * An answer is judged through a POST that carries everything in the query string: the level or
     * room id, the answer text as data, type, useTime, and the flyingFlowersId and activityId
     * scopes. The answer text is URL-encoded into the query, not sent as a body. Null values for
     * the boxed and String parameters are dropped, so the same call works with or without an
     * activity.
     */
    @POST("game/flyingFlowers/judgeData")
    Observable<BaseObjectModel> judgeData(@Query("id") String id,
                                          @Query("data") String data,
                                          @Query("type") Integer type,
                                          @Query("useTime") Integer useTime,
                                          @Query("flyingFlowersId") String flyingFlowersId,
                                          @Query("activityId") String activityId);

    /**
     * Battle words are looked up by roomId, while getStartGameData looks up start data by id. Both
     * decode into StartGameDataBean, so the battle screen can be filled from either source with
     * one model.
     */
    @GET("game/flyingFlowers/getBattleWord")
    Observable<BaseObjectModel<StartGameDataBean>> getBattleWord(@Query("roomId") String roomId);

    /**
     * Start data for a single-player level comes from an id rather than a room, and uses the same
     * StartGameDataBean as getBattleWord.
     */
    @GET("game/flyingFlowers/getStartGame")
    Observable<BaseObjectModel<StartGameDataBean>> getStartGameData(@Query("id") String id);

    /**
     * Battle information takes a type, an id and a viewDetails Integer. Together these choose
     * which battle and how much detail the server includes. All three are boxed or String, so any
     * of them may be left out by passing null.
     */
    @GET("game/flyingFlowers/gameBattleInfo")
    Observable<BaseObjectModel<GameBattleInfoBean>> gameBattleInfo(@Query("type") Integer type,
                                                                   @Query("id") String id,
                                                                   @Query("viewDetails") Integer viewDetails);

    /**
     * A battle result is requested by id and type and decoded as BattleResultBean. It mirrors the
     * id and type pair that gameBattleInfo accepts.
     */
    @GET("game/flyingFlowers/getBattleResult")
    Observable<BaseObjectModel<BattleResultBean>>
    getBattleResult(@Query("id") String id,
                    @Query("type") Integer type);


    /**
     * Joining a friend's room needs only the roomId. It yields the same GameMatchingBean as
     * gameMatching, so both ways into a room lead to the same state on the client.
     */
    @GET("game/flyingFlowers/friendAddRoom")
    Observable<BaseObjectModel<GameMatchingBean>>
    friendAddRoom(@Query("roomId") String roomId);

    /**
     * Matching accepts an optional roomId, a friendRoom Integer flag and an optional activityId. A
     * null roomId or activityId is omitted from the query, so a call with no room can start a
     * fresh match. The room endpoints that follow, deleteRoom, gameReady and allReady, all key on
     * roomId; the interface does not enforce any order among them.
     */
    @GET("game/flyingFlowers/gameMatching")
    Observable<BaseObjectModel<GameMatchingBean>>
    gameMatching(@Query("roomId") String roomId,
                 @Query("friendRoom") Integer friendRoom,
                 @Query("activityId") String activityId);

    /**
     * Leaving or removing a room is sent as a GET keyed only by roomId. The raw BaseObjectModel
     * carries no typed payload, so only the wrapper's own fields can be checked.
     */
    @GET("game/flyingFlowers/deleteRoom")
    Observable<BaseObjectModel>
    deleteRoom(@Query("roomId") String roomId);


    /**
     * Marking the player ready is a GET with roomId and an untyped response. Whether both players
     * are ready is read separately through isAllReady on the same roomId.
     */
    @GET("game/flyingFlowers/gameReady")
    Observable<BaseObjectModel>
    gameReady(@Query("roomId") String roomId);

    /**
     * The readiness state of a room is decoded into GameReadyBean. This is the only room endpoint
     * besides matching that returns a typed payload.
     */
    @GET("game/flyingFlowers/allReady")
    Observable<BaseObjectModel<GameReadyBean>>
    isAllReady(@Query("roomId") String roomId);


    //===========================================任务=============================================

    /**
     * 获取试题任务详情
     */
    @GET("student/task/getDetail")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getTestTaskDetail(@Query("teacherTaskId") String teacherTaskId,
                      @Query("questionId") String questionId,
                      @Query("type") Integer type,
                      @Query("questionType") Integer questionType);

    /**
     * 获取阅读作业详情
     */
    @GET("activity/activity/getReadingWorkDetail")
    Observable<BaseListModel<TaskDetailBean>>
    getReadingWorkDetail(@Query("activityId") String activityId,
                         @Query("questionId") String questionId);


    /**
     * 提交任务(课后检测/真题模拟/每日积累)
     */
    @POST("student/task/submit")
    Observable<BaseObjectModel>
    submitTask(@Body List<SubmitTaskBean> beans);

    //=====================================================积累=================================================================
    @GET("student/accumulation/getSearchInfo")
    Observable<BaseListModel<AccResultBean>>
    getSearchInfo(@Query("source") Integer source,
                  @Query("keyWord") String keyWord);


    /**
     * 获取收藏列表
     *
     * @param current
     * @param size
     * @param content
     * @param dictionaryId
     * @return
     */
    @GET("student/collection/collectionList")
    Observable<BaseObjectModel<BaseListDataModel<CollectionListBean>>>
    collectionList(@Query("current") Integer current,
                   @Query("size") Integer size,
                   @Query("content") String content,
                   @Query("dictionaryId") String dictionaryId);

    /**
     * 添加到收藏中
     *
     * @param sourceId
     * @param sourceStudentId
     * @param type            1：词语       2习题      3：班级习题       4修改成语
     * @param source          1：语文百宝箱  2每日积累   3积累大卡     4课[后练习    5巩固复习 6 课程测试  7：课程练习 8真题模拟  9：曾经错题 10 部编书籍积累  11 课外书籍积累   12每日一读  13每日一测  14 练习册 15 行云流水 16 飞花令 17 练习册8年级 18 课堂练习
     * @param baseData
     * @param content
     * @return
     */
    @POST("student/collection/addCollection")
    Observable<BaseObjectModel>
    addCollection(@Query("sourceId") String sourceId,
                  @Query("sourceStudentId") String sourceStudentId,
                  @Query("type") Integer type,
                  @Query("source") Integer source,
                  @Query("baseData") String baseData,
                  @Query("content") String content,
                  @Query("id") String id
    );


    /**
     * 删除收藏
     *
     * @param id
     * @param baseData
     * @return
     */
    @GET("student/collection/deleteCollection")
    Observable<BaseObjectModel>
    deleteCollection(@Query("id") String id,
                     @Query("baseData") String baseData);

    /**
     * The detail of one collection entry decodes to CollectionListBean, the same class as each
     * element in the paged collectionList. The detail view can reuse the list model, keyed by the
     * entry's id, which is also what deleteCollection expects.
     */
    @GET("student/collection/collectionDetail")
    Observable<BaseObjectModel<CollectionListBean>>
    collectionDetail(@Query("id") String id);


    /**
     * 收藏tab分类列表
     *
     * @return
     */
    @GET("student/collection/dataList")
    Observable<BaseListModel<CollectionLabelListBean>>
    collectionTabList();


    /**
     * 收藏tab分类列表数量
     *
     * @return
     */
    @GET("student/collection/collectionCount")
    Observable<BaseListModel<CollectionTabListBean>>
    collectionTabCount();


    /**
     * 收藏分享数据创建
     *
     * @param musicId
     * @param backgroundId
     * @param collectionId
     * @return
     */
    @POST("student/collection/addCollectionShare")
    Observable<BaseObjectModel<Long>>
    addCollectionShare(@Query("musicId") String musicId,
                       @Query("backgroundId") String backgroundId,
                       @Query("collectionId") String collectionId);

    /**
     * 收藏分享数据调用列表
     *
     * @param type
     * @return
     */
    @GET("student/collection/shareList")
    Observable<BaseListModel<CollectionShareListBean>>
    collectionShareList(@Query("type") Integer type);


    /**
     * 版本升级回显
     */
    @GET("student/version/update")
    Observable<BaseObjectModel<UpdateVersionBean>>
    versionUpdate();


    /**
     * 添加或修改地址
     *
     * @param updateUserAddressBean 地址信息
     * @return
     */
    @POST("student/mall/addAddress")
    Observable<BaseObjectModel<AddressListBean>>
    addOrUpdateUserAddress(@Body UpdateUserAddressBean updateUserAddressBean);


    /**
     * 删除地址
     */
    @GET("student/mall/deleteAddress")
    Observable<BaseObjectModel>
    delAddress(@Query("id") String id);


    /**
     * 获取地址列表
     */
    @GET("student/mall/addressList")
    Observable<BaseListModel<AddressListBean>>
    getAddressList();


    /**
     * 兑换
     */
    @GET("student/attire/exchange")
    Observable<BaseObjectModel>
    exchangeDressUp(@Query("id") String id,
                    @Query("type") Integer type);


    /**
     * 主页面
     */
    @GET("student/attire/getHome")
    Observable<BaseObjectModel<DressUpHomeBean>>
    getDressUpHomeData();


    /**
     * 装扮商城记录
     */
    @GET("student/attire/getRecord")
    Observable<BaseObjectModel<BaseListDataModel<DressUpMallRecordBean>>>
    getDressUpMallRecord(@Query("current") Integer current,
                         @Query("size") Integer size);

    /**
     * 服装详情
     */
    @GET("student/attire/getAttire")
    Observable<BaseObjectModel<DressUpMallClothingDetailBean>>
    getAttireDetail(@Query("id") String id);

    /**
     * 套装详情
     */
    @GET("student/attire/getSuit")
    Observable<BaseObjectModel<DressUpMallSuitDetailBean>>
    getSuitDetail(@Query("id") String id);

    /**
     * 榜单
     */
    @GET("student/attire/rank")
    Observable<BaseObjectModel<DressUpRankBean>>
    dressUpRank(@Query("type") Integer type);

    /**
     * 获取单件兑换商品列表
     */
    @GET("student/attire/getExchangeAttire")
    Observable<BaseListModel<DressUpAttireListBean>>
    getExchangeAttire(@Query("type") Integer type);

    /**
     * 获取套装兑换商品列表
     */
    @GET("student/attire/getExchangeSuit")
    Observable<BaseListModel<DressUpSuitListBean>>
    getExchangeSuit();

    /**
     * 获取开机图
     */
    @GET("student/systemSet/getStartUpDiagram")
    Observable<BaseObjectModel<AdvertisingBean>>
    getStartUpDiagram(@Query("deviceType") Integer type);


    /**
     * 商城列表
     */
    @GET("student/attire/mallList")
    Observable<BaseObjectModel<BaseListDataModel<DressUpMallListBean>>>
    mallList(@Query("current") Integer current,
             @Query("size") Integer size,
             @Query("charm") Boolean charm,
             @Query("beans") Boolean beans,
             @Query("type") Integer type);


    /**
     * 赠送礼物
     */
    @GET("student/circleShow/getGiftList")
    Observable<BaseListModel<PresentBean>> getGiftList();


    /**
     * 使用
     */
    @GET("student/attire/saveAttire")
    Observable<BaseObjectModel> saveAttire(@Query("avatarId") Long avatarId,
                                           @Query("avatarFrameId") Long avatarFrameId,
                                           @Query("hairId") Long hairId,
                                           @Query("dressId") Long dressId,
                                           @Query("shoesId") Long shoesId,
                                           @Query("trousersId") Long trousersId,
                                           @Query("suitId") Long suitId,
                                           @Query("image") String image);


    //==============================================消息中心=====================================================


    /**
     * 消息中心
     */
    @GET("student/news/messageCenter")
    Observable<BaseListModel<MessageCenterBean>>
    messageCenter();

    /**
     * 已阅读
     */
    @GET("student/news/read")
    Observable<BaseObjectModel<String>>
    newsRead(@Query("type") Integer type);

    /**
     * 获取消息列表
     */
    @GET("student/news/newsList")
    Observable<BaseObjectModel<MessageListBean>>
    newsList(@Query("messageType") Integer messageType,
             @Query("current") Integer current,
             @Query("size") Integer size);


    //========================活动=================================
    @GET("activity/activity/getDetail")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    getActivityBookWorkDetail(@Query("bookId") String bookId,
                              @Query("type") Integer type);

    /**
     * 获取活动书本列表
     *
     * @param current
     * @param size
     * @param activityId 活动id
     */
    @GET("activity/activity/getActivityBook")
    Observable<BaseObjectModel<BaseListDataModel<ActivityBookListBean>>> getActivityBook(@Query("current") Integer current,
                                                                                         @Query("size") Integer size,
                                                                                         @Query("activityId") String activityId);

    /**
     * This activity book work call sends only bookId. getActivityBookWorkDetail takes bookId and
     * type on a different path, yet both return TaskWorkInfoBean, so the same question screen can
     * consume either response.
     */
    @GET("activity/activity/getBookWork")
    Observable<BaseObjectModel<TaskWorkInfoBean>> getActivityBookWork(@Query("bookId") String bookId);

    /**
     * Level questions for an activity are fetched by activityId alone. They arrive as
     * TaskWorkInfoBean, the shared question model also used by homework, accumulation and
     * challenge endpoints here.
     */
    @GET("activity/activity/getLevelQuestion")
    Observable<BaseObjectModel<TaskWorkInfoBean>> getLevelQuestion(@Query("activityId") String activityId);

    /**
     * The challenge list has the same shape as the like, comment and gift lists for a circle post.
     * It uses current and size paging plus a dynamicId and decodes into CommentListBean, so one
     * list adapter can display all four kinds of entry.
     */
    @GET("student/circleShow/getChallengeList")
    Observable<BaseObjectModel<BaseListDataModel<CommentListBean>>>
    getChallengeList(@Query("current") Integer current,
                     @Query("size") Integer size,
                     @Query("dynamicId") String dynamicId);


    /**
     * Reading work is loaded by activityId into TaskWorkInfoBean. A single question of that work
     * is then available through getReadingWorkDetail, which takes the same activityId plus a
     * questionId.
     */
    @GET("activity/activity/getReadingWork")
    Observable<BaseObjectModel<TaskWorkInfoBean>> getReadingWork(@Query("activityId") String activityId);


    /**
     * 热门圈子推荐
     */
    @GET("student/circleShow/getDynamicRecommend")
    Observable<BaseListModel<DynamicRecommendBean>>
    getDynamicRecommend(@Query("id") String id);

    /**
     * 提交挑战
     */
    @POST("student/circleShow/challengeSubmit")
    Observable<BaseObjectModel<Long>>
    challengeSubmit(@Query("dynamicId") String dynamicId,
                    @Query("score") Double score,
                    @Query("submitFile") String submitFile,
                    @Query("submitFileTime") Integer submitFileTime);

    /**
     * 获取挑战结果
     */
    @GET("student/circleShow/getChallengeResult")
    Observable<BaseObjectModel<ChallengeResultBean>>
    getChallengeResult(@Query("id") String id);

    /**
     * 获取挑战内容
     */
    @GET("student/circleShow/getChallengeContent")
    Observable<BaseObjectModel<ChallengeContentBean>>
    getChallengeContent(@Query("id") String id);

    /**
     * 开始实话实说
     */
    @GET("student/circleShow/startChallenge")
    Observable<BaseObjectModel<TaskWorkInfoBean>>
    startChallenge(@Query("id") String id);


    /**
     * 获取下载链接
     *
     * @param fileUrl
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadLatestFeature(@Url String fileUrl);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("student/user/userInfo")
    Observable<BaseObjectModel<UserInfoBean>> getUserInfo();

    /**
     * 检测是否有未读消息
     *
     * @return
     */
    @GET("student/user/checkIsUnread")
    Observable<BaseObjectModel<String>> checkIsUnread();

    /**
     * 查询签到主页数据
     *
     * @return
     */
    @GET("student/reward/home")
    Observable<BaseObjectModel<RewardHomeBean>> getRewardHomeData();

    /**
     * 查询签到领取记录
     *
     * @return
     */
    @GET("student/reward/getRecord")
    Observable<BaseListModel<RewardRecordListBean>> getRewardRecord();

    /**
     * 领取每日签到奖励
     *
     * @return
     */
    @GET("student/reward/receive")
    Observable<BaseObjectModel> receiveReward();


    /**
     * 注销账号
     *
     * @return
     */
    @POST("student/user/logout")
    Observable<BaseObjectModel<String>> deleteAccount();


    /**
     * 修改用户信息
     *
     * @return
     */
    @POST("student/user/updateUser")
    Observable<BaseObjectModel<String>> updateUser(
            @Query("id") String id,
            @Query("avatar") @Nullable String avatar,
            @Query("sex") @Nullable Integer sex,
            @Query("name") @Nullable String name);

    /**
     * 修改密码
     *
     * @return
     */
    @POST("student/user/updatePassword")
    Observable<BaseObjectModel<String>> updatePassword(
            @Query("password") String password,
            @Query("confirmPassword") String confirmPassword);


    /**
     * 退出登录
     *
     * @return
     */
    @POST("auth/token/logout")
    Observable<BaseObjectModel<String>> logout();

    /**
     * 粉丝列表
     *
     * @return
     */
    @GET("student/user/getFansList")
    Observable<BaseObjectModel<BaseListDataModel<FollowFansListBean>>> getFansList(@Query("current") Integer current,
                                                                                   @Query("size") Integer size);

    /**
     * 关注列表
     *
     * @return
     */
    @GET("student/user/getFollowList")
    Observable<BaseObjectModel<BaseListDataModel<FollowFansListBean>>> getFollowList(@Query("current") Integer current,
                                                                                     @Query("size") Integer size);

    /**
     * 关注 or 取关
     *
     * @return
     */
    @POST("student/user/addFollow")
    Observable<BaseObjectModel> addFollow(@Query("studentId") String studentId);


//========================================================发帖子==================================================
    /**
     * 晨读，课堂，绘本 保存
     *
     * @return
     */
    @POST("activity/activity/editor")
    Observable<BaseObjectModel<String>>
    activityEditor(@Query("content") String content,
                   @Query("file") String file,
                   @Query("fileType") int fileType,
                   @Query("id") String id,
                   @Query("activityId") String activityId,
                   @Nullable @Query("cover") String cover,
                   @Nullable @Query("duration") String duration);


    /**
     * 晨读，课堂，绘本 发帖
     *
     * @return
     */
    @POST("activity/activity/savePosting")
    Observable<BaseObjectModel<String>>
    savePosting(@Query("activityId") String activityId,
                @Query("content") String content,
                @Query("file") String file,
                @Query("fileType") int fileType,
                @Nullable @Query("cover") String cover,
                @Nullable @Query("duration") String duration);


    /**
     * 晨读，课堂，绘本 点评
     *
     * @return
     */
    @GET("activity/activity/postView")
    Observable<BaseObjectModel<PostBean>>
    activityPostView(@Query("studentActivityId") String studentActivityId);

}
