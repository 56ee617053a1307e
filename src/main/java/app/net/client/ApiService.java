/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so that each method becomes one
 * request, and the reply is parsed into a BaseBean around the typed payload and delivered through
 * an RxJava Observable. Every method carries the constant "url:main" header and takes the caller's
 * Content-Type, os, userDevice and appVersion values as headers. Most also take a token header,
 * but signUpOrLogin, getCodeNoAuth and getAppVersion do not. Input goes in through a @QueryMap, a
 * ready-made RequestBody, @Path segments, or, in getCodeNoAuth alone, two @Query values. Some
 * flows span several calls, so a value from one reply feeds a later call: for example
 * getPrepareNo, then biddingByBalance, then getBiddingResult, which takes the dealNo as a path
 * segment.
 */
package app.net.client;

import com.gallatix.ubanquan.network.entity.account.AuditDetailEntity;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.entity.account.WithdrawRecordEntity;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsRecordEntity;
import com.gallatix.ubanquan.network.entity.banner.BannerEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.bind.ThirdBindEntity;
import com.gallatix.ubanquan.network.entity.blind_box.BlindBoxSynthesisResult;
import com.gallatix.ubanquan.network.entity.fee.FeeEntity;
import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;
import com.gallatix.ubanquan.network.entity.find_filter.FilterEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.message.MessageListEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexListDataEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexRecordMineDataEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainListEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;
import com.gallatix.ubanquan.network.entity.nft.auction_income.AuctionIncomeEntity;
import com.gallatix.ubanquan.network.entity.nft.bid_record.BidRecordEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTPageDerivativeByNftIdEntity;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.gallatix.ubanquan.network.entity.nft.pay.PrepayOrderInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSplitVersionEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.NFTSynthesizeProgressEntity;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.AuctionDetailNewEntity;
import com.gallatix.ubanquan.network.entity.pay.CommonOrderInfoAlipayEntity;
import com.gallatix.ubanquan.network.entity.pay.WeixinPayOrderEntity;
import com.gallatix.ubanquan.network.entity.share.ShareNFTInfoEntity;
import com.gallatix.ubanquan.network.entity.share.ShareThemeInfoEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeDetailEntity;
import com.gallatix.ubanquan.network.entity.topic.TopicGetPrepareNoEntity;
import com.gallatix.ubanquan.network.entity.transaction.TransactionResultListEntity;
import com.gallatix.ubanquan.network.entity.v_151.nft_right.ExchangePrivilegeVOListBean;
import com.gallatix.ubanquan.network.entity.version.VersionEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 轮播图
     */
    @Headers({"url:main"})
    @GET("/api/opservcenter/index/listBannersForUbqApp")
    Observable<BaseBean<List<BannerEntity>>> listBannersForUbqApp(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     *     到账财务原理说明
     */
    @Headers({"url:main"})
    @GET("/api/opubq/admin/getAccountingRules")
    Observable<BaseBean<FeeEntity>> getAccountingRules(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token
    );

    /**
     * 首页拍卖中
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/discoverView/v2/listAuctioningAuctionProducts")
    Observable<BaseBean<NewMainListEntity>> listAuctioningAuctionProducts(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 首页主题
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/client/theme/mobile/pageActivities")
    Observable<BaseBean<List<NFTThemeEntity>>> pageThemes(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 首页最新
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/discoverView/v2/pageAuctionProducts")
    Observable<BaseBean<List<NFTPageAuctionEntity>>> pageAuctionProducts (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 首页正在拍卖
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/discoverView/pageAuctioningAuctionProducts")
    Observable<BaseBean<List<NewMainAuctionEntity>>> pageAuctioningAuctionProducts(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 发现 合成列表
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/nft/telvedex/list")
    Observable<BaseBean<List<TelvedexListDataEntity>>> listSynthetizes (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 发现 合成 碎片列表
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/nft/telvedex/fragment/list")
    Observable<BaseBean<List<TelvedexFragmentListlDataEntity.DataDTO>>> listTelvedexFragments (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 发现 合成 合成
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/nft/telvedex/run")
    Observable<BaseBean<BlindBoxSynthesisResult.DataDTO>> runTelvedex (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 我的  合成记录 列表
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/nft/telvedex/record/mine")
    Observable<BaseBean<List<TelvedexRecordMineDataEntity.DataDTO>>> listMySynthesizeRecords (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 我的  合成记录 详情
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/nft/telvedex/detail/{setNo}")
    Observable<BaseBean<TelvedexDetailDataEntity.DataDTO>> getTelvedexDetail (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("setNo") String comTypeCode,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 我的  合成 合成版本开关
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/nft/telvedex/fragmentVersion/info")
    Observable<BaseBean<NFTSplitVersionEntity>> getSplitVersionInfo (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 我的  合成 合成进度
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/nft/telvedex/synthesizeProgress/info")
    Observable<BaseBean<NFTSynthesizeProgressEntity>> getSynthesizeProgressInfo (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 我的  合成 合成碎片 选择
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/nft/telvedex/fragment/select")
    Observable<BaseBean> selectTelvedexFragment (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 我的  消息
     */
    @Headers({"url:main"})
    @GET("/api/opservcenter/opsc/message/list")
    Observable<BaseBean<List<MessageListEntity>>> listMessages (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 我的  消息 标记已读
     */
    @Headers({"url:main"})
    @POST("/api/opservcenter/opsc/message/mark")
    Observable<BaseBean> markMessageRead (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 我的  钱包中心
     */
    @Headers({"url:main"})
    @GET("/api/opuser/userWallet/userWalletCenter")
    Observable<BaseBean<AccountBalanceInfoEntity>> getUserWalletCenter(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, String> parameter
    );

    /**
     * 交易流水
     */
    @Headers({"url:main"})
    @POST("/api/opclearing/account/pageTransactionFlowByAppV2")
    Observable<BaseBean<List<TransactionResultListEntity>>> pageTransactionFlowByApp(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 申办提现审核状态
     */
    @Headers({"url:main"})
    @GET("/api/opservcenter/getWithdrawsDetailByUbq")
    Observable<BaseBean<AuditDetailEntity>> getWithdrawsDetailByUbq(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     *  我的 内容 优惠券
     */
    @Headers({"url:main"})
    @POST("/api/opuser/userCardBag/pageUserCoupons")
    Observable<BaseBean<List<VoucherListEntity>>> pageUserCoupons(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     *  提现申请
     */
    @Headers({"url:main"})
    @POST("/api/opservcenter/extractCashToThird")
    Observable<BaseBean> withDraw(
            @Header("Content-Type") String queryType,
            @Header("requestChannel") String android,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     *  提现记录
     */
    @Headers({"url:main"})
    @POST("/api/opservcenter/listWithdrawsByUbqApp")
    Observable<BaseBean<List<WithdrawalsRecordEntity>>> listWithdraws(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     *  链上钱包
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/auctionManager/chainWallet")
    Observable<BaseBean<List<WithdrawRecordEntity>>> getWithdrawRecords(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     *  注册或登录获取 token
     */
    @Headers({"url:main"})
    @POST("/api/opuser/signUpOrLogin")
    Observable<BaseBean<LoginEntity>> signUpOrLogin(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Body RequestBody body
    );

    /**
     *  校验 token
     */
    @Headers({"url:main"})
    @GET("/api/opuser/checkToken")
    Observable<BaseBean<LoginEntity>> checkToken(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token
    );

    /**
     *  检索筛选条件
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/discoverView/products/searchCondition")
    Observable<BaseBean<FilterEntity>> getFilterData(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     *  检索筛选 拍品 作品系列
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/auctionManager/pageNFTs")
    Observable<BaseBean<List<NFTsThemeEntity>>> pageNFTs(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 生成文件哈希
     */
    @Headers({"url:main"})
    @GET("/api/opservcenter/opsc/obsFile/generateQuantitativeFileHash/1")
    Observable<BaseBean<List<String>>> generateFileHashes(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token
    );

    /**
     * 拍品 拍卖中 详情 实时价格与竞拍记录
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/discoverView/pageAuctionDeals")
    Observable<BaseBean<List<BidRecordEntity>>> pageAuctionDeals (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 拍品 拍卖记录
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/discoverView/pageAuctionsRecords")
    Observable<BaseBean<List<NFTAuctionRecordEntity>>> pageAuctionsRecords (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 拍品 拍卖 出价前获取预支付单号
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/auctionSession/getPrepareNo")
    Observable<BaseBean<PrepayOrderInfoEntity>> getPrepareNo (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 拍品 拍卖 拍卖 出价
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/auctionSession/biddingByBalance")
    Observable<BaseBean<String>> biddingByBalance (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 拍品 拍卖 获取出价结果
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/auctionSession/getBiddingResult/{dealNo}")
    Observable<BaseBean<Integer>> getBiddingResult (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("dealNo") String dealNo,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 主题 作者与作品
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/client/theme/authorAndNFTs")
    Observable<BaseBean<List<ThemeAuthorAndNftsEntity>>> getThemeAuthorAndNfts (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 主题 订单状态
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/client/theme/orderStatus")
    Observable<BaseBean> getThemeOrderStatus (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 拍品 拍卖 拍品详情 
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/discoverView/getAuctionDetailApp/{auctionNo}")
    Observable<BaseBean<AuctionDetailNewEntity>> getAuctionDetail (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("auctionNo") String auctionNo,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 拍品  证章使用明细
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/discoverView/allocatePrivileges/{auctionNo}")
    Observable<BaseBean<List<AllocatePrivilegesEntity>>> allocatePrivileges (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("auctionNo") String auctionNo,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 拍品 衍生品分页
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/derivatives/pageDerivativeByNftId")
    Observable<BaseBean<List<NFTPageDerivativeByNftIdEntity>>> pageDerivativeByNftId (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 获取验证码（无需登录）
     */
    @Headers({"url:main"})
    @GET("/api/opuser/getCodeNoAuth")
    Observable<BaseBean> getCodeNoAuth(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Query("target") String account,
            @Query("country") String country
    );

    /**
     * 根据账户验证码 验证
     */
    @Headers({"url:main"})
    @POST("/api/opuser/validateCode")
    Observable<BaseBean> validateCode (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 根据账户验证码 验证（查询参数）
     */
    @Headers({"url:main"})
    @GET("/api/opuser/validateCode")
    Observable<BaseBean> validateCode (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 应用版本检查
     */
    @Headers({"url:main"})
    @GET("/api/opubq/system/app")
    Observable<BaseBean<VersionEntity>> getAppVersion (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version
    );

    /**
     * 兑换权益
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/client/allocatePrivilege/exchange/{domainPrivilegeNo}")
    Observable<BaseBean<ExchangePrivilegeVOListBean>> getPrivilegeExchange (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("domainPrivilegeNo") String auctionNo,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 拍品 拍卖 下架
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/auctionManager/offSellBidding")
    Observable<BaseBean> offSellBidding (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 微信支付 下单
     */
    @Headers({"url:main"})
    @POST("/api/opclearing/wxPayV2/unifiedOrder")
    Observable<BaseBean<WeixinPayOrderEntity>> wxPayUnifiedOrder(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody request
    );

    /**
     * 我的出价记录
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/discoverView/pageMyAuctionDeals")
    Observable<BaseBean<List<MyBidRecordEntity>>> pageMyAuctionDeals (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 提交证明
     */
    @Headers({"url:main"})
    @POST("/api/oppreservation/upload/evidence")
    Observable<BaseBean> uploadEvidence(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * NFT 收益
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/nftEarning/pageNftEarning")
    Observable<BaseBean<List<AuctionIncomeEntity>>> pageNftEarning (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**************************************  批量盲盒   **************************************/

    /**
     * 批量开盲盒
     */
    @Headers({"url:main"})
    @PUT("/api/opactivity/auctionManager/openBlindBox/list")
    Observable<BaseBean<List<BlindBoxNewOpenResultEntityEntity>>> openBlindBoxList(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**************************************  第三方绑定   **************************************/

    /**
     *  解绑第三方
     */
    @Headers({"url:main"})
    @GET("/api/opuser/unBindingThird/{bindNo}")
    Observable<BaseBean> unBindingThird(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("bindNo") String bindNo,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 已绑定第三方列表
     */
    @Headers({"url:main"})
    @POST("/api/opuser/thirdViewByPlatform")
    Observable<BaseBean<List<ThirdBindEntity>>> listThirdBindings(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 绑定 三方账号
     */
    @Headers({"url:main"})
    @POST("/api/opuser/commitBindingThird")
    Observable<BaseBean> commitThirdBinding(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 获取实名认证信息
     */
    @Headers({"url:main"})
    @GET("/api/opuser/realNameAuth")
    Observable<BaseBean<NameAuthEntity>> getRealNameAuth (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token
    );

    /**
     * 交易密码状态
     */
    @Headers({"url:main"})
    @GET("/api/opuser/tradePasswordStatus")
    Observable<BaseBean<Boolean>> tradePasswordStatus(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 获取账户验证码
     */
    @Headers({"url:main"})
    @GET("/api/opclearing/account/getCode")
    Observable<BaseBean> getCode(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 校验交易密码
     */
    @Headers({"url:main"})
    @POST("/api/opuser/verifyTradePassword")
    Observable<BaseBean<Boolean>> verifyTradePassword(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );


    /**
     * 公示配置
     */
    @Headers({"url:main"})
    @GET("/superdiamond/preview/ibmarket/publicity/{evn}?format=json")
    Observable<BaseBean> getPublicity (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Path("evn") String evn,
            @QueryMap Map<String, Object> parameter
    );


    /**
     * 支付宝支付签名
     */
    @Headers({"url:main"})
    @POST("/api/opclearing/alipayV2/appPaySign")
    Observable<BaseBean<CommonOrderInfoAlipayEntity>> alipayAppPaySign(
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 余额购买主题
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/client/theme/themeByBalance")
    Observable<BaseBean> themeByBalance (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 订阅主题
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/client/theme/subscription")
    Observable<BaseBean> subscribeTheme (
            @Header("Content-Type") String queryType,
            @Header("requestChannel") String android,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 参与者 创建订单
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/auctionManager/createBidding")
    Observable<BaseBean> createBidding (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 参与者 更多 查询主题详情
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/client/theme/detail")
    Observable<BaseBean<ThemeDetailEntity>> themeDetail (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 参与者 购买证章 获取支付订单号
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/client/theme/getPrepareNo")
    Observable<BaseBean<TopicGetPrepareNoEntity.DataDTO>> getThemePrepareNo (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 分享商品 获取分享内容
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/discoverView/product/shareData")
    Observable<BaseBean<ShareNFTInfoEntity>> getShareData (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 分享主题 获取分享内容
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/client/theme/theme/shareData")
    Observable<BaseBean<ShareThemeInfoEntity>> getShareThemeInfo (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, Object> parameter
    );

    /**
     * 盲盒 盖章本
     */
    @Headers({"url:main"})
    @GET("/api/opactivity/discoverView/myBlindBoxS")
    Observable<BaseBean<List<DiscoverViewMyBlindBoxSEntity>>> getMyBlindBoxS (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @QueryMap Map<String, String> parameter
    );

    /**
     * 活动拍品分页
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/auctionManager/pageActivityProduct")
    Observable<BaseBean<List<NFTAssetListEntity>>> pageActivityProduct (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 我的盲盒分页
     */
    @Headers({"url:main"})
    @POST("/api/opactivity/discoverView/pageMyBlindBox")
    Observable<BaseBean<List<BlindBoxEntity>>> pageMyBlindBox (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**************************************  实名认证   **************************************/

    /**
     * 提交实名认证
     */
    @Headers({"url:main"})
    @PUT("/api/opuser/realNameApprove")
    Observable<BaseBean> approveRealName (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

    /**
     * 实名认证审核
     */
    @Headers({"url:main"})
    @POST("/api/opuser/realNameApprove")
    Observable<BaseBean> submitRealNameApprove (
            @Header("Content-Type") String queryType,
            @Header("os") String type,
            @Header("userDevice") String uniqueDevice,
            @Header("appVersion") String version,
            @Header("token") String token,
            @Body RequestBody body
    );

}
