package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirMedia;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.io.File;
import java.util.List;

import rx.Subscriber;

/**
 * One of several parallel uploads sharing mediaIds: each adds its uploaded media there, and the
 * listener gets the whole list once every file is in.
 */
class FileUploadSubscriber extends Subscriber<MapirMedia> {
    final ServiceHelper helper;
    final ResponseListener listener;
    final List<MapirMedia> mediaIds;
    final List<File> files;

    FileUploadSubscriber(ServiceHelper helper, ResponseListener listener, List<MapirMedia> mediaIds, List<File> files) {
        this.helper = helper;
        this.listener = listener;
        this.mediaIds = mediaIds;
        this.files = files;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(new MapirError(e.getMessage()));
    }

    @Override
    public void onNext(MapirMedia media) {
        mediaIds.add(media);
        if (mediaIds.size() == files.size()) {
            listener.onSuccess(mediaIds);
        }
    }
}
