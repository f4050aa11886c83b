/*
 * Declares the POST endpoints the app calls on its backend through Retrofit. Each method pairs a
 * path, resolved against the Retrofit base URL, with a request model sent as the body and a
 * response model the converter fills. Calling a method sends nothing: it returns a Call that runs
 * once through execute() or enqueue(), and a retry needs clone(). Many request models carry a
 * Token; LoginResult is the shown response that returns one. Shown response wrappers report
 * server-side failure in an Errors object (MenuResponse names it Error) or, in LoginResult, as
 * flat ErrorId and ErrorText fields, so a successful HTTP status still leaves those to check.
 */
package com.renvofen.pishkhan_v3.Interface;

import com.renvofen.pishkhan_v3.Models.CityByProvinceIdRequestClass;
import com.renvofen.pishkhan_v3.Models.CityByProvinceIdResponseList;
import com.renvofen.pishkhan_v3.Models.GDTListResponse;
import com.renvofen.pishkhan_v3.Models.GDTRequst;
import com.renvofen.pishkhan_v3.Models.GeocodingRequest;
import com.renvofen.pishkhan_v3.Models.GeocodingResponse;
import com.renvofen.pishkhan_v3.Models.ListProvience;
import com.renvofen.pishkhan_v3.Models.LoginRequest;
import com.renvofen.pishkhan_v3.Models.LoginResult;
import com.renvofen.pishkhan_v3.Models.MenuRequest;
import com.renvofen.pishkhan_v3.Models.MenuResponse;
import com.renvofen.pishkhan_v3.Models.MobileBillRequest;
import com.renvofen.pishkhan_v3.Models.MobileBillResponse;
import com.renvofen.pishkhan_v3.Models.NotificationListResponse;
import com.renvofen.pishkhan_v3.Models.NotificationRequest;
import com.renvofen.pishkhan_v3.Models.OfficeDetailResponse;
import com.renvofen.pishkhan_v3.Models.OfficesRequestClass;
import com.renvofen.pishkhan_v3.Models.OffliceResponseList;
import com.renvofen.pishkhan_v3.Models.OfiiceDetailRequest;
import com.renvofen.pishkhan_v3.Models.PayStartRequest;
import com.renvofen.pishkhan_v3.Models.PayStartResponse;
import com.renvofen.pishkhan_v3.Models.ProfileDetailRequest;
import com.renvofen.pishkhan_v3.Models.ProfileDetailResponse;
import com.renvofen.pishkhan_v3.Models.ProvienceRequestClass;
import com.renvofen.pishkhan_v3.Models.QueueResponse;
import com.renvofen.pishkhan_v3.Models.QueueReuest;
import com.renvofen.pishkhan_v3.Models.RegisterRequest;
import com.renvofen.pishkhan_v3.Models.RegisterResult;
import com.renvofen.pishkhan_v3.Models.ServiceDestailsResponse;
import com.renvofen.pishkhan_v3.Models.ServiceDetailRequest;
import com.renvofen.pishkhan_v3.Models.ServiceResponse;
import com.renvofen.pishkhan_v3.Models.ServicesRequest;
import com.renvofen.pishkhan_v3.Models.SliderListResponse;
import com.renvofen.pishkhan_v3.Models.SliderRequest;
import com.renvofen.pishkhan_v3.Models.SurveyRequest;
import com.renvofen.pishkhan_v3.Models.SurveyResponse;
import com.renvofen.pishkhan_v3.Models.TopupOrderResponse;
import com.renvofen.pishkhan_v3.Models.UpdateProfileRequest;
import com.renvofen.pishkhan_v3.Models.UpdateProfileResponse;
import com.renvofen.pishkhan_v3.Models.VerificationRequest;
import com.renvofen.pishkhan_v3.Models.VerificationResponse;
import com.renvofen.pishkhan_v3.Models.vocherRequest;
import com.renvofen.pishkhan_v3.Models.vocherResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit.create builds the implementation at runtime from these annotations. Because no path has
 * a leading slash, each one is appended to the base URL's own path rather than replacing it.
 */
public interface MetodsApi {

//    Pishkhan/GetCitiesByProvinceId
    @POST("Pishkhan/GetCitiesByProvinceId")
    Call<CityByProvinceIdResponseList> GetCitiesByProvinceId(@Body CityByProvinceIdRequestClass cityByProvinceIdRequestClass);

    //    Pishkhan/GetOfficesByCity
    @POST("Pishkhan/GetOfficesByCity")
    Call< OffliceResponseList> GetOfficesByCity(@Body OfficesRequestClass officesRequestClass);

    //    Pishkhan/GetOfficeDetail
    @POST("Pishkhan/GetOfficeDetail")
    Call<OfficeDetailResponse> GetOfficeDetail(@Body OfiiceDetailRequest ofiiceDetailRequest);

    //    Pishkhan/SaveOfficeSurvey
    @POST("Pishkhan/SaveOfficeSurvey")
    Call<SurveyResponse> SaveOfficeSurvey(@Body SurveyRequest surveyRequest);

    // Pishkhan/GetOfficesDoThisService

    @POST("Pishkhan/GetOfficesDoThisService")
    Call<GDTListResponse > GetOfficesDoThisService(@Body GDTRequst gdtRequst);


    //    Pishkhan/GetPishkhanServicesByOrg
    @POST("Pishkhan/GetPishkhanServicesByOrg")
    Call<ServiceResponse> GetPishkhanServicesByOrg(@Body ServicesRequest servicesRequest);

    //    Pishkhan/ApiGetServicesDetail
    @POST("Pishkhan/ApiGetServicesDetail")
    Call<ServiceDestailsResponse> ApiGetServicesDetail(@Body ServiceDetailRequest serviceDetailRequest);

    //    Pishkhan/ApiSaveQueue
    @POST("Pishkhan/ApiSaveQueue")
    Call<QueueResponse> ApiSaveQueue(@Body QueueReuest queueReuest);


    //    Config/Getverfication
    @POST("Config/Getverfication")
    Call<VerificationResponse> Getverfication(@Body VerificationRequest verificationRequest);


    //    Auth/RegisterV3

    @POST("Auth/RegisterV3")
    Call<RegisterResult> RegisterV3(@Body RegisterRequest registerRequest);

    /**
     * Posts a ProfileDetailRequest and returns the profile as ProfileDetailResponse; like the
     * other Auth/ calls, it is resolved under the same base URL.
     */
    @POST("Auth/GetProfileDetail")
    Call<ProfileDetailResponse> GetProfileDetail(@Body ProfileDetailRequest profileDetailRequest);

    @POST("Auth/UpdateProfileV3")
    Call<UpdateProfileResponse> UpdateProfileV3(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * The result keeps ErrorId and ErrorText at top level, unlike the Errors wrappers, and returns
     * the Token and per-module access flags in one response.
     */
    @POST("Auth/Login")
    Call<LoginResult> Login(@Body LoginRequest request);

    /**
     * TopupVocher and TopupRequest post the same vocherRequest type to different paths and differ
     * only in the response model, so a change to vocherRequest changes both calls.
     */
    @POST("MVocher/TopupVocher")
    Call<vocherResponse> TopupVocher(@Body vocherRequest request);

    @POST("MVocher/TopupRequest")
    Call<TopupOrderResponse> TopupRequest(@Body vocherRequest request);

    /**
     * MobileBillRequest has setters only, so callers fill it and pass it here but cannot read it
     * back.
     */
    @POST("Pay/InqueryMobileBill")
    Call<MobileBillResponse> InqueryMobileBill(@Body MobileBillRequest mobileBillRequest);

    /**
     * The returned MenuResponse lists MainMenuItem entries, each with its own RedirectType and
     * RedirectUri.
     */
    @POST("Config/GetMainMenuItems")
    Call<MenuResponse> GetMainMenuItems(@Body MenuRequest menuRequest);

    @Multipart
    @POST("Auth/UploadProfilePhoto")
    Call<ResponseBody> UploadProfilePhoto(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file,
            @Part("ProfileID") RequestBody profileid,
            @Part("Token") RequestBody token,
            @Part("DocTypeID") RequestBody doctypeid
    );
    @POST("Map/MapGeocoding")
    Call<GeocodingResponse> MapGeocoding(@Body GeocodingRequest geocodingRequest);

    @POST("Pay/PayStartApi")
    Call<PayStartResponse> PayStartApi(@Body PayStartRequest payStartRequest);

    /**
     * Returns provinces inside ListProvience. GetCitiesByProvinceId then takes a ProvinceId and
     * returns that province's cities, and each city row echoes the ProvinceId.
     */
    @POST("ConstData/Provience")
    Call<ListProvience> Provience(@Body ProvienceRequestClass provience);

    @POST("ConstData/GetSlides")
    Call<SliderListResponse> GetSlides(@Body SliderRequest sliderRequest);

    //    Config/GetNotifications
    @POST("Config/GetNotifications")
    Call<NotificationListResponse> GetNotifications(@Body NotificationRequest notificationRequest);



}
