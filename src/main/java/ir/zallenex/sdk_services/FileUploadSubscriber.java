package ir.zallenex.sdk_services;

import ir.zallenex.sdk_services.models.MapirError;
import ir.zallenex.sdk_services.models.MapirMedia;
import ir.zallenex.sdk_services.models.base.ResponseListener;

import java.io.File;
import java.util.List;

import rx.Subscriber;

/**
 * One of several parallel uploads sharing uploadedMedia: each adds its uploaded media there, and the
 * listener gets the whole list once every file is in.
 */
class FileUploadSubscriber extends Subscriber<MapirMedia> {
    final ServiceHelper helper;
    final ResponseListener listener;
    final List<MapirMedia> uploadedMedia;
    final List<File> files;

    FileUploadSubscriber(ServiceHelper helper, ResponseListener listener, List<MapirMedia> uploadedMedia, List<File> files) {
        this.helper = helper;
        this.listener = listener;
        this.uploadedMedia = uploadedMedia;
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
        uploadedMedia.add(media);
        if (uploadedMedia.size() == files.size()) {
            listener.onSuccess(uploadedMedia);
        }
    }
}
