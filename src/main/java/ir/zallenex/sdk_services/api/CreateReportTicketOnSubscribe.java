package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Same flow as the password reset: the report is posted, then the result is kept only when second
 * is non-empty.
 */
class CreateReportTicketOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {

    final ApiServiceImpl service;
    final String first;
    final String second;

    CreateReportTicketOnSubscribe(ApiServiceImpl apiService, String str, String str2) {
        this.service = apiService;
        this.first = str;
        this.second = str2;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // The call runs before the empty-parameter check, so the server is contacted even when
            // the result will be rejected.
            String content = this.service.createReportTicket(this.first, this.second);
            Throwable throwable;
            // Null or "" for second yields "Post Method Need Param" regardless of the response.
            if (this.second != null && !"".equals(this.second)) {
                if (content != null) {
                    subscriber.onNext(service.gson.fromJson(content, MapirSimpleNetworkEntity.class));
                    subscriber.onCompleted();
                    return;
                }
                throwable = new Throwable("Error From Server");
            } else {
                throwable = new Throwable("Post Method Need Param");
            }
            subscriber.onError(throwable);
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }
}
