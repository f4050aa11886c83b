package ir.zallenex.sdk_services.api;

import ir.zallenex.sdk_services.models.MapirSimpleNetworkEntity;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits a single parsed entity from createTicket, or one error.
 */
class CreateTicketOnSubscribe implements Observable.OnSubscribe<MapirSimpleNetworkEntity> {

    final ApiServiceImpl service;
    final String token;
    final String ticketJson;

    CreateTicketOnSubscribe(ApiServiceImpl apiService, String token, String ticketJson) {
        this.service = apiService;
        this.token = token;
        this.ticketJson = ticketJson;
    }

    @Override
    public void call(Subscriber<? super MapirSimpleNetworkEntity> subscriber) {
        try {
            // The request is sent before the parameter check below, so an empty ticketJson still
            // reaches the server; only the result is discarded.
            String content = this.service.createTicket(this.token, this.ticketJson);
            Throwable throwable;
            // A null or empty ticketJson reports "Post Method Need Param" even if the server answered.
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
