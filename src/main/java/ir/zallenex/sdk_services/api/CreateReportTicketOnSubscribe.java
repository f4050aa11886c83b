package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Same flow as CreateTicketOnSubscribe: the report is posted, then the result is kept only when
 * ticketJson is non-empty.
 */
class CreateReportTicketOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {

    final ApiServiceImpl service;
    final String token;
    final String ticketJson;

    CreateReportTicketOnSubscribe(ApiServiceImpl apiService, String token, String ticketJson) {
        this.service = apiService;
        this.token = token;
        this.ticketJson = ticketJson;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // The call runs before the empty-parameter check, so the server is contacted even when
            // the result will be rejected.
            String content = this.service.createReportTicket(this.token, this.ticketJson);
            Throwable throwable;
            // Null or "" for ticketJson yields "Post Method Need Param" regardless of the response.
            if (this.ticketJson != null && !"".equals(this.ticketJson)) {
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
